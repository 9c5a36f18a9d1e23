/*
 * Handles the resume button by toggling the pause dialog on the game screen, which it reaches
 * through the GameplayStage singleton.
 */
package com.zentafen.three.game.screen.game.gameplay.dialogs;

import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

final class ResumeListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
    final PauseDialog owner;

    ResumeListener(PauseDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public final void clicked() {
        GameplayStage.getInstance().gameScreen.togglePauseDialog();
    }
}
