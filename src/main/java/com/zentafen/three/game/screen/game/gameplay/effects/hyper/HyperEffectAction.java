/*
 * Drives a hyper effect on the board in two phases. The first act scans the board and may upgrade
 * plain tiles. For each matching tile it sends a Burst from the source and times that tile's lock,
 * activation and cell hit to the burst's arrival. Later acts wait until every burst has left the
 * effect group. Then they unlock both tiles, release the layer and stage ids and, if no other
 * effect layer remains, fade the overlay and return overlay tiles to the piece layer.
 */
package com.zentafen.three.game.screen.game.gameplay.effects.hyper;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.SnapshotArray;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.GameplayScreen;
import com.zentafen.three.game.screen.game.gameplay.action.SoundAction;
import com.zentafen.three.game.screen.game.gameplay.board.Board;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.gameplay.tile.BoardGroup;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

public class HyperEffectAction extends Action {
    GameplayScreen board;
    Tile sourceTile;
    Tile targetTile;
    boolean hyper;

    private boolean spawnDone;
    private boolean finished;
    private Group effectGroup = new Group();
    private float originX;
    private float originY;

    /**
     * Stage id allocated by the launcher and released when the effect ends.
     */
    int scoreSlot;
    /**
     * Id from the board's slot layer; the overlay fades out only once the last such id is removed.
     */
    int layer;

    @Override
    public final void reset () {
        super.reset();

        board = null;
        sourceTile = null;
        targetTile = null;

        spawnDone = false;
        finished = false;
        scoreSlot = 0;
        layer = 0;

        effectGroup.clearChildren();
        effectGroup.setPosition(0f, 0f);
    }

    final void igniteCell (Tile tile, float delay) {
        int x = Board.toColumn(tile.x + 30);
        int y = Board.toRow(tile.y + 30);

        if (board.isValidCell(x, y)) {
            board.getCell(x, y).scheduleHit(delay);
        }
    }

    @Override
    public final boolean act (float delta) {
        // After cleanup every call reports completion; the cleanup call itself returns false, so
        // the action ends one step later.
        if (finished) return true;

        if (!spawnDone) {
            int targetKind = targetTile.kind;

            boolean targetIsHyper = targetKind == 4;
            float totalTimeOffset = 0;

            originX = sourceTile.x + 30;
            originY = sourceTile.y + 30;

            int targetColor = targetTile.colorIndex;
            float smallestBurstLifetime = 5;

            // The scan order, rows 7 down to 0 and columns left to right, decides which line tiles
            // get the longer stagger.
            for (int y = 7; y >= 0; y--) {
                for (int x = 0; x < 8; x++) {
                    Tile tile = board.getCell(x, y).piece;

                    if (tile == null || tile.hasAllFlags(8) || tile.isSpecial()) continue;

                    // A kind-4 target matches every tile not itself of kind 4; any other target
                    // matches tiles of its colour.
                    if (targetIsHyper) {
                        if (tile.kind == 4) continue;
                    }
                    else {
                        if (tile.colorIndex != targetColor) continue;
                    }

                    // With hyper set, kind-0 tiles take the target's kind: kind 1 is copied
                    // directly, and kinds 2 and 3 give a random choice between the two.
                    if (hyper) {
                        if (targetKind == 1) {
                            if (tile.kind == 0) {
                                tile.setKind(1);
                            }
                        }
                        else if (targetKind == 2 || targetKind == 3) {
                            if (tile.kind == 0) {
                                tile.setKind(MathUtils.randomBoolean() ? 2 : 3);
                            }
                        }
                    }

                    boolean linePiece = false;

                    switch (tile.kind) {
                        case 1:
                        case 2:
                        case 3:
                            // Each line tile adds 0.4 seconds to a running offset, so the first
                            // waits 0.4, the second 0.8 and the third 1.2; other tiles get no
                            // extra delay.
                            totalTimeOffset += 0.4f;
                            linePiece = true;
                            break;
                    }

                    float lineDelay = linePiece ? totalTimeOffset : 0;

                    Burst burst = Pools.obtain(Burst.class);
                    burst.setPosition(originX, originY);
                    TextureAtlas effect = GameCore.getInstance().assetLoader.getAtlas("effect");
                    burst.bigRegion = effect.findRegion("hyper_particle", 0);
                    burst.smallRegion = effect.findRegion("hyper_particle", 1);

                    float targetX = tile.x + 30;
                    float targetY = tile.y + 30;
                    float dx = targetX - originX;
                    float dy = targetY - originY;

                    float length = (float) Math.sqrt(dx * dx + dy * dy);

                    int curveIndex = MathUtils.random(HyperEffectLauncher.curveLengths.length - 1);

                    burst.curve = HyperEffectLauncher.curves[curveIndex];
                    burst.speedScale = length / HyperEffectLauncher.curveLengths[curveIndex];
                    burst.angle = MathUtils.atan2(dy, dx) * 57.295776f;
                    // Lifetime grows with the square root of distance, so 360 units gives about
                    // 0.32 seconds.
                    burst.lifetime = (float) (Math.sqrt(length) / 60);

                    tile.moveToOverlayLayer();

                    tile.setLocked(true);
                    // Per tile, activation comes at arrival, the lock and delayed action 0.3
                    // seconds later and the cell hit 0.5 seconds later, each shifted by the line
                    // delay.
                    tile.addDelayedAction(burst.lifetime + 0.3f + lineDelay, 20);
                    tile.lockFor(burst.lifetime + 0.3f + lineDelay);

                    igniteCell(tile, burst.lifetime + 0.5f + lineDelay);

                    tile.scheduleActivation(burst.lifetime + lineDelay, sourceTile);

                    effectGroup.addActor(burst);

                    // Starting at 5 lets the minimum come from the bursts, so the sound plays 0.3
                    // seconds after the fastest burst ends.
                    smallestBurstLifetime = Math.min(smallestBurstLifetime, burst.lifetime);
                }
            }

            GameplayStage stage = GameplayStage.getInstance();
            stage.addToSlot(effectGroup, 2);

            // When nothing matched, no sound plays, and the empty group lets cleanup run in this
            // same call.
            if (effectGroup.children.size > 0) {
                stage.root.addAction(SoundAction.afterDelay(0.3f + smallestBurstLifetime));
            }

            spawnDone = true;
        }

        if (effectGroup.children.size == 0) {
            effectGroup.remove();

            sourceTile.unlock();
            targetTile.unlock();

            BoardGroup boardGroup = this.board.boardGroup;
            boardGroup.slotLayer.remove(layer);

            if (!boardGroup.slotLayer.hasValues()) {
                boardGroup.fadeOverlay.fadeOut(0.2f);
                SnapshotArray children = boardGroup.overlayLayer.children;
                // addActor moves each child out of the overlay layer, so the loop ends once that
                // layer is empty.
                while (children.size > 0) {
                    boardGroup.pieceLayer.addActor((Actor) children.peek());
                }
            }

            GameplayStage.getInstance().releaseId(scoreSlot);
            finished = true;
        }

        return false;
    }
}
