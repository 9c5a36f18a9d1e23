/*
 * Starts the visual and sound response for an activated tile, chosen by its kind. Kinds 1, 2 and 3
 * add a line clear through LineHighlight along with a glow or move effect. Kind 4 passes both
 * tiles to HyperEffectLauncher. Kind 9 plays a timed explosion and adds a ColumnHighlighter to the
 * board, and kind 8 spawns a one-shot message actor. Every branch works only by spawning pooled
 * actors or actions and playing a sound, and activate returns whether the kind counts as having an
 * effect.
 */
package com.zentafen.three.game.screen.game.gameplay.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.action.ReleaseAction;
import com.zentafen.three.game.screen.game.gameplay.effects.bonus.StateUpdater;
import com.zentafen.three.game.screen.game.gameplay.effects.bonus.MessageActor;
import com.zentafen.three.game.screen.game.gameplay.effects.glow.EdgeGlowSpawner;
import com.zentafen.three.game.screen.game.gameplay.effects.hyper.HyperEffectLauncher;
import com.zentafen.three.game.screen.game.gameplay.effect.trail.MoveEffects;
import com.zentafen.three.game.screen.game.gameplay.effects.column.HighlightAssets;
import com.zentafen.three.game.screen.game.gameplay.effects.column.ColumnHighlighter;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.gameplay.assets.SoundEffects;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

public final class CellEffects
{
    /**
     * True for exactly the kinds that activate passes to LineHighlight.highlightCrossing.
     */
    public static boolean isLinePiece(final int piece)
    {
        return piece == 2 || piece == 3 || piece == 1;
    }

    /**
     * Returns true for kinds 1, 2, 3, 4 and 9, and false for kind 8 and any other kind. pair is
     * used only by kind 4.
     */
    public static boolean activate(Tile tile, Tile pair)
    {
        boolean hasEffect = true;
        // Adding 30 to tile.x and tile.y gives the middle of a 60-unit square, the same cell size
        // LineHighlight uses.
        float cx = tile.x + 30.0f;
        float cy = tile.y + 30.0f;

        switch(tile.kind)
        {
            case 8:
                // The message always shows outside levels mode. In levels mode it shows only while
                // the level has not ended, and the false result below holds either way.
                if(!GameCore.gameplayState.isLevelsMode() || !GameSession.levelEnded)
                {
                    MessageActor actor = Pools.obtain(MessageActor.class);

                    actor.setPosition(cx - 18, cy - 18);
                    actor.setSize(36, 36);
                    actor.setOrigin(36 / 2, 36 / 2);
                    // The message actor plays once rather than looping, and it runs the
                    // StateUpdater and ReleaseAction side by side inside a single sequence.
                    actor.looping = false;
                    actor.start();
                    actor.setRegion(GameCore.getInstance().assetLoader.getAtlas("effect").findRegion("clock_particle"));

                    ParallelAction parallel = Actions.parallel(Actions.action(StateUpdater.class), ReleaseAction.obtain());
                    SequenceAction sequence = Actions.action(SequenceAction.class);

                    sequence.addAction(parallel);

                    actor.addAction(sequence);

                    GameplayStage.getInstance().addToSlot(actor, 2);

                    SoundEffects.playSound(57);
                }

                // This piece type never reports an effect.
                hasEffect = false;

                break;

            case 3:
            case 2:
                // The third argument is true only for kind 2.
                MoveEffects.spawnMoveEffect(cx, cy, tile.kind == 2);

                // Line highlight.
                LineHighlight.highlightCrossing(tile);

                SoundEffects.playSound(53);
                break;

            case 1:
                EdgeGlowSpawner.spawnEdgeGlow(cx, cy, true, true, true, true);

                // Line highlight.
                LineHighlight.highlightCrossing(tile);

                SoundEffects.playSound(54);
                break;

            case 4:
                HyperEffectLauncher.launch(tile, pair, false);
                break;
            case 9:
                // The explosion is placed 58.5 below the center, and TimedEffect frees it after
                // 0.8. The ColumnHighlighter takes this tile as its focus and runs on the board.
                TimedEffect.spawn(HighlightAssets.explosion, 0.8f, cx, cy - 58.5f, 0.0f);

                ColumnHighlighter effect = Actions.action(ColumnHighlighter.class);
                effect.focusPiece = tile;

                tile.getBoard().addAction(effect);

                SoundEffects.playSound(56);
                break;

            default:
                hasEffect = false;
                break;
        }

        return hasEffect;
    }
}
