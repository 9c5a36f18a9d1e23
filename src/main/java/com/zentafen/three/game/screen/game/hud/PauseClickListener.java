package com.zentafen.three.game.screen.game.hud;

import com.badlogic.gdx.f.a.c.e;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

/**
 * Pauses the game through the gameplay screen; the HUD reference is kept but unused here.
 */
final class PauseClickListener extends e
{
    final GameHud hud;

    PauseClickListener(final GameHud in)
    {
        hud = in;
    }

    public final void b()
    {
        GameplayStage.getInstance().gameScreen.showPauseDialog();
    }
}
