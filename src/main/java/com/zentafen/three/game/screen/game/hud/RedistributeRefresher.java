/*
 * Runnable that re-reads the redistribute count into its button; RedistributeButton schedules it
 * every half second.
 */
package com.zentafen.three.game.screen.game.hud;

final class RedistributeRefresher implements Runnable
{
    final RedistributeButton redistributeButton;

    RedistributeRefresher(final RedistributeButton in)
    {
        redistributeButton = in;
    }

    public final void run()
    {
        redistributeButton.updateCount();
    }
}
