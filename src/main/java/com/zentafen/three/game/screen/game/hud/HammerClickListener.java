/*
 * Toggles the hammer button between armed and idle when at least one hammer is saved; otherwise it
 * shows the hammer store dialog through the game screen. No hammer is spent here.
 */
package com.zentafen.three.game.screen.game.hud;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.popup.store.StoreDialog;

final class HammerClickListener extends ClickListener
{
    final HammerButton hammerButton;

    HammerClickListener(final HammerButton in)
    {
        hammerButton = in;
    }

    public final void clicked()
    {
        if(GameCore.getInstance().getSettings().getHammerCount() > 0)
        {
            hammerButton.setActive(!hammerButton.active);
        }
        else
        {
            GameCore.getInstance().gameScreen.showDialog(new StoreDialog("store-hammer-icon"));
        }
    }
}
