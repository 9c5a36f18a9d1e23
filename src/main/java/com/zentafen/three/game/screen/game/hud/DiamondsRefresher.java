/*
 * Runnable that re-reads the diamond count into its button; DiamondsButton schedules it every half
 * second.
 */
package com.zentafen.three.game.screen.game.hud;

final class DiamondsRefresher implements Runnable
{
    final DiamondsButton button;

    DiamondsRefresher(final DiamondsButton in)
    {
        button = in;
    }

    public final void run()
    {
        button.refresh();
    }
}
