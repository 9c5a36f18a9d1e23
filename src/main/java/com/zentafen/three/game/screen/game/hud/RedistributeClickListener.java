/*
 * Spends one redistribute charge when any remain: it asks the board to reshuffle if stuck, stores
 * the reduced count, refreshes the button and sends an analytics event naming the world and level.
 * With no charges left it opens the redistribute store dialog through the game screen.
 */
package com.zentafen.three.game.screen.game.hud;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.popup.store.StoreDialog;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

final class RedistributeClickListener extends ClickListener
{
    final RedistributeButton redistributeButton;

    RedistributeClickListener(final RedistributeButton in)
    {
        redistributeButton = in;
    }

    public final void clicked()
    {
        int count = GameCore.getInstance().getSettings().getRedistributeCount();
        if(count > 0)
        {
            // The charge is deducted after shuffleIfStuck returns, whatever that call did to the
            // board.
            GameplayStage.getInstance().board.shuffleIfStuck();
            GameCore.getInstance().getSettings().setRedistributeCount(count - 1);
            redistributeButton.updateCount();
            String world = GameCore.getInstance().getSettings().currentWorld.name;
            int level = GameCore.getInstance().getSettings().levelIndex;
            GameCore.getInstance().trackEvent("GAMEPLAY", "USE REDISTRIBUTING", "WORLD: <" + world + ">, level: " + level);
        }
        else
        {
            GameCore.getInstance().gameScreen.showDialog(new StoreDialog("store-redistribute-icon"));
        }
    }
}
