/*
 * Models one board square that links to at most one Tile and carries a layered obstacle state and
 * a turn countdown. Hits and neighbour explosions are queued through scheduleHit and
 * scheduleExplode, and hitNeighbours fans a request out to the four orthogonal neighbours. On the
 * next act call, a queued request becomes a delayed pooled action, or runs at once if its delay is
 * not positive, and then both queues are cleared. Breaking a layer spawns fragment sprites, plays
 * a sound and awards a bonus. draw steps a flip animation down from the shown countdown frame to
 * remainingTurns, sharing CellAnimation state with startCountdown.
 */
package com.zentafen.three.game.screen.game.gameplay.board;

import com.badlogic.gdx.f.a.a.g;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.zentafen.three.game.screen.game.gameplay.action.BoardAdvanceAction;
import com.zentafen.three.game.screen.game.gameplay.action.BoardResetAction;
import com.zentafen.three.game.screen.game.gameplay.assets.SoundEffects;
import com.zentafen.three.game.screen.game.gameplay.board2.match.MatchGrid;
import com.zentafen.three.game.screen.game.gameplay.board2.score.ScoreKeeper;
import com.zentafen.three.game.screen.game.gameplay.effects.FlyingSprite;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

/**
 * A grid cell actor that hosts an optional tile piece, an obstacle state and a countdown.
 */
public class Cell extends Actor {
    /**
     * Used for neighbour lookup and to reach the game's matchGrid and skipIceSpread.
     */
    public final Board board;
    public final int column;
    public final int row;
    /**
     * setActive mirrors this into visible; Board.isActiveAt and BorderRenderer read it to decide
     * whether the square is part of the playfield.
     */
    public boolean active;
    /**
     * Flip-animation state written by startCountdown and advanced in draw.
     */
    private final CellAnimation animation;
    /**
     * Kept in step with Tile.cell by setPiece, so assign through setPiece so both sides of the
     * link agree.
     */
    public Tile piece;
    // 0 none, 1 chain, 2 ice, 3 to 5 box layers
    public int state;
    /**
     * Drawn through cellFrame while positive; that holds only three frames, so a drawn value must
     * be 1 to 3.
     */
    public int remainingTurns;
    /**
     * Set by scheduleExplode and consumed, then cleared, by the next act.
     */
    private boolean explodeQueued;
    /**
     * Smallest delay requested this frame; the start value 100 lets Math.min keep the earliest
     * request, e.g. 0.3 then 0.1 leaves 0.1.
     */
    private float explodeDelay;
    /**
     * Set by scheduleHit; hitDelay keeps the earliest request in the same way as explodeDelay.
     */
    private boolean hitQueued;
    private float hitDelay;
    public final g effect;

    public Cell(Board board, int column, int row) {
        super();
        this.explodeDelay = 100.0f;
        this.active = true;
        this.animation = new CellAnimation(this);
        this.hitDelay = 100.0f;
        this.board = board;
        this.column = column;
        this.row = row;
        // Places the square at column*60, row*60 with a 60 px size, so Board.toColumn and toRow
        // map any point inside it back to this cell.
        this.setBounds(Board.cellOriginX(column), Board.cellOriginY(row), Board.CELL_SIZE, Board.CELL_SIZE);
        this.effect = new g((byte)0);
        this.effect.duration = 0.5f;
    }

    /**
     * Only ice and box layers react to a neighbour's explosion; chains and plain squares ignore
     * it. Ice additionally calls the game's skipIceSpread.
     */
    private void scheduleExplode(final float n) {
        if (this.breaksFromNeighbours()) {
            this.explodeQueued = true;
            this.explodeDelay = Math.min(this.explodeDelay, n);
            if (this.state == 2) {
                this.board.game.skipIceSpread();
            }
        }
    }

    /**
     * Removes one layer: chain, ice and a single box go to 0 with 10 fragments, while box layers 5
     * and 4 step down one level with 4 fragments. Each broken layer calls awardBaseBonus; state 0
     * or an unknown value does nothing.
     */
    private void breakLayer() {
        if (this.state != 0) {
            int n = 4;
            com.badlogic.gdx.utils.Array fragments;
            switch (this.state) {
                case 1: {
                    this.state = 0;
                    fragments = CellAssets.getPropChainFragment();
                    SoundEffects.playSound(72);
                    n = 10;
                    break;
                }
                case 2: {
                    this.state = 0;
                    fragments = CellAssets.getPropIceFragment();
                    SoundEffects.playSound(73);
                    n = 10;
                    break;
                }
                case 3: {
                    this.state = 0;
                    fragments = CellAssets.getPropBoxFragment();
                    SoundEffects.playSound(75);
                    n = 10;
                    break;
                }
                case 4: {
                    this.state = 3;
                    fragments = CellAssets.getPropBoxFragment();
                    SoundEffects.playSound(75);
                    break;
                }
                case 5: {
                    this.state = 4;
                    fragments = CellAssets.getPropBoxFragment();
                    SoundEffects.playSound(75);
                    break;
                }
                default: {
                    return;
                }
            }
            // Decrementing before the test spawns exactly n sprites, e.g. n = 4 passes with 3, 2,
            // 1, 0; each lands 12 to 48 px inside the 60 px square.
            while (true) {
                --n;
                if (n < 0) {
                    break;
                }
                FlyingSprite.spawn((TextureRegion) fragments.random(), this.x + MathUtils.random(12.0f, 48.0f), this.y + MathUtils.random(12.0f, 48.0f));
            }
            ScoreKeeper.awardBaseBonus();
        }
    }

    /**
     * True for ice and every box layer, the states that neighbour explosions can damage.
     */
    private boolean breaksFromNeighbours() {
        return this.state == 2 || this.state == 3 || this.state == 4 || this.state == 5;
    }

    /**
     * Runs when a queued explosion's delay is not positive and breaks a single layer.
     */
    public final void triggerEffects() {
        if (this.breaksFromNeighbours()) {
            this.breakLayer();
        }
    }

    /**
     * Snaps the animation to the new value with no flip running, so it appears at once; only later
     * decreases are animated by draw.
     */
    public final void startCountdown(final int n) {
        this.remainingTurns = n;
        final CellAnimation animation = this.animation;
        animation.frame = this.animation.owner.remainingTurns;
        animation.elapsed = 0.0f;
        animation.frameDuration = 0.0f;
    }

    /**
     * Serves at most one queue per call, the hit queue first; the chosen request becomes a pooled
     * BoardAdvanceAction or BoardResetAction after its delay, or runs at once when the delay is
     * zero or less. reset then clears both queues, so nothing carries into the next frame.
     */
    @Override
    public final void act(final float n) {
        if (this.hitQueued) {
            if (this.hitDelay > 0.0f) {
                this.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(this.hitDelay, com.badlogic.gdx.scenes.scene2d.actions.Actions.action(BoardAdvanceAction.class)));
            } else {
                this.tickCountdown();
            }
        } else if (this.explodeQueued) {
            if (this.explodeDelay > 0.0f) {
                this.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(this.explodeDelay, com.badlogic.gdx.scenes.scene2d.actions.Actions.action(BoardResetAction.class)));
            } else {
                this.triggerEffects();
            }
        }
        this.reset();
        super.act(n);
    }

    /**
     * Draws at the cell's origin at the region's own size.
     */
    public final void drawRegion(final com.badlogic.gdx.graphics.g2d.Batch batch, final TextureRegion region) {
        batch.draw(region, this.x, this.y);
    }

    /**
     * Animates on Gdx.graphics.getDeltaTime, so it only advances while drawn. When remainingTurns
     * falls below frame, frame steps down one at a time, each step playing flip_<frame>. Example:
     * frame 3 and remainingTurns 0 play flips 2, 1 and 0 for 0.48, 0.48 and 0.24 s, then the plain
     * tile shows.
     */
    @Override
    public final void draw(final com.badlogic.gdx.graphics.g2d.Batch batch, final float n) {
        final CellAnimation animation = this.animation;
        if (animation.frame > animation.owner.remainingTurns && animation.frameDuration == 0.0f) {
            --animation.frame;
            animation.frameDuration = CellAssets.flipFrameDuration(animation.frame);
        }
        // Leftover time carries into the next step, so one long frame can pass several steps.
        if (animation.frameDuration != 0.0f) {
            animation.elapsed += Gdx.graphics.getDeltaTime();
            while (animation.elapsed > animation.frameDuration) {
                if (animation.frame <= animation.owner.remainingTurns) {
                    animation.elapsed = 0.0f;
                    animation.frameDuration = 0.0f;
                    break;
                }
                --animation.frame;
                animation.elapsed -= animation.frameDuration;
                animation.frameDuration = CellAssets.flipFrameDuration(animation.frame);
            }
        }
        // During a flip the base tile goes under the flip frame; otherwise a positive countdown
        // draws its cell frame in place of the tile.
        if (animation.frameDuration != 0.0f) {
            this.drawRegion(batch, CellAssets.tileFor(this.column, this.row));
            this.drawRegion(batch, CellAssets.flipFrame(animation.frame).getKeyFrame(animation.elapsed));
            return;
        }
        if (this.remainingTurns > 0) {
            this.drawRegion(batch, CellAssets.cellFrame(this.remainingTurns));
            return;
        }
        this.drawRegion(batch, CellAssets.tileFor(this.column, this.row));
    }

    /**
     * The old piece loses its cell, the incoming tile leaves its previous cell, then both point at
     * each other. Passing the current piece does nothing, and null empties the square.
     */
    public final void setPiece(final Tile tile) {
        if (this.piece == tile) {
            return;
        }
        if (this.piece != null) {
            this.piece.cell = null;
        }
        if (tile != null && tile.cell != null) {
            tile.cell.piece = null;
        }
        this.piece = tile;
        if (tile != null) {
            tile.cell = this;
        }
    }

    public final void setActive(final boolean active) {
        visible = (this.active = active);
    }

    /**
     * A layered square loses one layer, of any type, instead of counting down. Otherwise a
     * positive countdown drops by one with a sound; at 0 the matchGrid flag is cleared and
     * bricksCleared incremented only if the flag was set, so a square counts once.
     */
    public final void tickCountdown() {
        if (this.state != 0) {
            this.breakLayer();
            return;
        }
        if (this.remainingTurns > 0) {
            --this.remainingTurns;
            if (this.remainingTurns == 0) {
                final MatchGrid matchGrid = this.board.game.matchGrid;
                final int column = this.column;
                final int row = this.row;
                if (matchGrid.flags[column][row]) {
                    matchGrid.flags[column][row] = false;
                    ++GameSession.bricksCleared;
                }
            }
            SoundEffects.playSound(42);
        }
    }

    /**
     * Called at the end of every act; the 100 values let the next frame's Math.min see only new
     * requests.
     */
    public final void reset() {
        this.hitQueued = false;
        this.explodeQueued = false;
        this.hitDelay = 100.0f;
        this.explodeDelay = 100.0f;
    }

    /**
     * Bounds checks keep edge cells inside the 8×8 array; each neighbour decides in
     * scheduleExplode whether it reacts.
     */
    public final void hitNeighbours(final float n) {
        if (this.column > 0) {
            this.board.cellAt(this.column - 1, this.row).scheduleExplode(n);
        }
        if (this.column + 1 < 8) {
            this.board.cellAt(this.column + 1, this.row).scheduleExplode(n);
        }
        if (this.row > 0) {
            this.board.cellAt(this.column, this.row - 1).scheduleExplode(n);
        }
        if (this.row + 1 < 8) {
            this.board.cellAt(this.column, this.row + 1).scheduleExplode(n);
        }
    }

    /**
     * Queues only for a square with a layer or a running countdown; the earliest delay wins, and
     * the hit later runs through tickCountdown.
     */
    public final void scheduleHit(final float n) {
        if (this.state != 0 || this.remainingTurns > 0) {
            this.hitQueued = true;
            this.hitDelay = Math.min(this.hitDelay, n);
            if (this.state == 2) {
                this.board.game.skipIceSpread();
            }
        }
    }

    /**
     * Chains and boxes pin the square; ice still allows movement.
     */
    public final boolean canMove() {
        return this.state != 1 && this.state != 3 && this.state != 4 && this.state != 5;
    }

    /**
     * Chained or iced squares cannot be picked.
     */
    public final boolean canSelect() {
        return this.state != 1 && this.state != 2;
    }

    /**
     * Boxes block matching; chain and ice do not.
     */
    public final boolean canMatch() {
        return this.state != 3 && this.state != 4 && this.state != 5;
    }

    @Override
    public String toString() {
        return "(" + this.column + "," + this.row + ")";
    }
}
