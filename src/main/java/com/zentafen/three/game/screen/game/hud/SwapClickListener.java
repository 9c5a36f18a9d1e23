/*
 * Toggles the swap button between armed and idle when the saved swapper count is positive;
 * otherwise it opens the swapper store dialog through the game screen. No swapper is deducted
 * here.
 */
package com.zentafen.three.game.screen.game.hud;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.popup.store.StoreDialog;

final class SwapClickListener extends ClickListener
{
    final SwapButton swapButton;

    SwapClickListener(final SwapButton in)
    {
        swapButton = in;
    }

    public final void clicked()
    {
        if(GameCore.getInstance().getSettings().getSwapperCount() > 0)
        {
            swapButton.setActive(!swapButton.active);
        }
        else
        {
            GameCore.getInstance().gameScreen.showDialog(new StoreDialog("store-swapper-icon"));
        }
    }
}
