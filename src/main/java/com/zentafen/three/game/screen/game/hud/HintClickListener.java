/*
 * Asks the gameplay board to show a hint, then sends an analytics event. In arcade mode the event
 * names the world and level, e.g. WORLD: <name>, level: 4. In other modes it sends a time-hint
 * event with an empty label. No booster count is read or changed.
 */
package com.zentafen.three.game.screen.game.hud;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

final class HintClickListener extends ClickListener
{
    final GameHud hud;

    HintClickListener(final GameHud in)
    {
        hud = in;
    }

    public final void clicked()
    {
        GameplayStage.getInstance().board.showHint();
        if(GameCore.getInstance().getSettings().isArcadeMode())
        {
            String world = GameCore.getInstance().getSettings().currentWorld.name;
            int level = GameCore.getInstance().getSettings().levelIndex;
            GameCore.getInstance().trackEvent("GAMEPLAY", "ARCADE HINT", "WORLD: <" + world + ">, level: " + level);
        }
        else
        {
            GameCore.getInstance().trackEvent("GAMEPLAY", "TIME HINT", "");
        }
    }
}
