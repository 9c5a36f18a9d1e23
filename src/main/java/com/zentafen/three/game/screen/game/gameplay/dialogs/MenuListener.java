/*
 * Handles the menu button in the pause dialog. Arcade mode opens the predefined levels screen and
 * resets the ad timer; any other mode opens the main menu screen.
 */
package com.zentafen.three.game.screen.game.gameplay.dialogs;

import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.level.PredefinedLevelsScreen;
import com.zentafen.three.game.screen.menu.MenuScreen;

final class MenuListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
    final PauseDialog owner;

    MenuListener(PauseDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public final void clicked() {
        // The arcade flag is read at click time, so the current setting decides the destination.
        if (GameCore.getInstance().getSettings().isArcadeMode()) {
            GameCore.getInstance().showScreen(PredefinedLevelsScreen.class);
            GameCore.getInstance().adTimer.reset();
        } else {
            GameCore.getInstance().showScreen(MenuScreen.class);
        }
    }
}
