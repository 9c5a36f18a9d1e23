/*
 * Runnable that pushes the current swapper count to its button's label; SwapButton runs it every
 * half second.
 */
package com.zentafen.three.game.screen.game.hud;

final class SwapRefresher implements Runnable
{
    final SwapButton swapButton;

    SwapRefresher(final SwapButton in)
    {
        swapButton = in;
    }

    public final void run()
    {
        swapButton.updateCount();
    }
}
