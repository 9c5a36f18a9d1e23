/*
 * Starts a hyper effect between a source tile and a target tile. launch fills a pooled
 * HyperEffectAction and locks both tiles. It reserves a stage id and a slot-layer id, prepares
 * both tiles and adds the action to the source's board. The class also holds the shared curves and
 * the particle pool used by bursts.
 */
package com.zentafen.three.game.screen.game.gameplay.effects.hyper;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.ReflectionPool;
import com.zentafen.three.game.screen.game.gameplay.assets.SoundEffects;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.gameplay.tile.BoardGroup;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;
import com.zentafen.three.game.screen.game.gameplay.util.Bezier;

public final class HyperEffectLauncher {
    public static Bezier[] curves = {
            Bezier.quadratic(35.32f, 64.17f, 83.49f),
            Bezier.quadratic(52.26f, 9.71f, 121.04f),
            Bezier.quadratic(84.53f, -132.21f, 267.88f),
            Bezier.cubic(135, 129, 187.31f, -135.46f, 325),
            Bezier.cubic(199.86f, -52.03f, 217.12f, 73.39f, 332.21f),
            Bezier.cubic(186.71f, -195.04f, 202.98f, 234.66f, 429.28f)
    };
    /**
     * Must stay parallel to curves: each entry scales the curve at the same index.
     */
    public static float[] curveLengths = {83.49f, 121.04f, 267.88f, 325, 332.21f, 429.28f};
    /**
     * Shared Particle pool with room for 1024 at the start, keeping at most 1024 freed particles.
     */
    public static Pool particlePool = new ReflectionPool<>(Particle.class, 1024, 1024);

    public static void launch (Tile source, Tile target, boolean hyper) {
        HyperEffectAction action = Actions.action(HyperEffectAction.class);
        action.board = source.getBoard();
        action.sourceTile = source;
        action.targetTile = target;
        action.hyper = hyper;

        source.lock();
        target.lock();

        action.scoreSlot = GameplayStage.getInstance().allocateId();

        BoardGroup boardGroup = action.board.boardGroup;
        // The overlay fades in only for the first active effect; later effects find the slot layer
        // in use.
        if (!boardGroup.slotLayer.hasValues()) {
            boardGroup.fadeOverlay.fadeIn(0.2f);
        }

        action.layer = boardGroup.slotLayer.nextId();

        source.moveToOverlayLayer();

        // Tiles with flag 8 skip the lock, the delayed action and the cell hit, which otherwise
        // lands after 1 second.
        if (!source.hasAllFlags(8)) {
            source.setLocked(true);
            source.addDelayedAction(0.3f, 0);
            action.igniteCell(source, 1);
        }

        if (!target.hasAllFlags(8)) {
            target.moveToOverlayLayer();
            target.setLocked(true);
            target.addDelayedAction(0.3f, 0);

            // Tiles of kind 4 do not get the move toward source.
            if (target.kind != 4) {
                target.scheduleActivation(0.3f, source);
            }
            action.igniteCell(target, 1);
        }

        source.getBoard().addAction(action);
        SoundEffects.playSound(55);
    }
}
