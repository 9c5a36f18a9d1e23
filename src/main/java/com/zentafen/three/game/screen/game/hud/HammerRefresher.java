/*
 * Runnable that copies the current hammer count into its button's label; HammerButton runs it
 * every half second.
 */
package com.zentafen.three.game.screen.game.hud;

final class HammerRefresher implements Runnable
{
    final HammerButton hammerButton;

    HammerRefresher(final HammerButton in)
    {
        hammerButton = in;
    }

    public final void run()
    {
        hammerButton.updateCount();
    }
}
