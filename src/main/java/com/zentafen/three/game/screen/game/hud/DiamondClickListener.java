/*
 * Handles a press on the HUD's diamond button: when the saved diamond count is above zero it
 * spends one, redraws the counter through the owning GameHud, triggers a booster on the gameplay
 * stage and sends an analytics event naming the world and level; otherwise it adds the diamond
 * store dialog to the HUD.
 */
package com.zentafen.three.game.screen.game.hud;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.popup.store.StoreDialog;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

final class DiamondClickListener extends ClickListener
{
    final GameHud hud;

    DiamondClickListener(final GameHud in)
    {
        hud = in;
    }

    public final void clicked()
    {
        // Counts of zero or below go to the store branch, so this method only decrements a
        // positive count.
        if(GameCore.getInstance().getSettings().getDiamondCount() > 0)
        {
            GameCore.getInstance().getSettings().setDiamondCount(GameCore.getInstance().getSettings().getDiamondCount() - 1);
            hud.diamondsButton.refresh();
            GameplayStage.getInstance().useBooster();
            String world = GameCore.getInstance().getSettings().currentWorld.name;
            int level = GameCore.getInstance().getSettings().levelIndex;
            GameCore.getInstance().trackEvent("GAMEPLAY", "ADD DIAMOND", "WORLD: <" + world + ">, level: " + level);
        }
        else
        {
            hud.addActor(new StoreDialog("store-diamond-icon"));
        }
    }
}
