/*
 * Opens the pause dialog through the game screen held by the gameplay stage singleton when the
 * HUD's pause button is clicked.
 */
package com.zentafen.three.game.screen.game.hud;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

final class PauseClickListener extends ClickListener
{
    final GameHud hud;

    PauseClickListener(final GameHud in)
    {
        hud = in;
    }

    public final void clicked()
    {
        GameplayStage.getInstance().gameScreen.showPauseDialog();
    }
}
