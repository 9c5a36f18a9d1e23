/*
 * Resolves one group of matched tiles. Tiles are added to a pooled resolver, which scores them,
 * plays effects and sound, and then returns itself to the pool. resolve proceeds only when a tile
 * has flag 2 or no tile has flag 16. A group of exactly three takes a simple shrink-and-fade path.
 * A larger group is laid into a grid over its bounding box and split into column and row runs;
 * cells where runs cross, and anchors of runs longer than three, become special, and the plain
 * tiles slide onto the nearest special tile.
 */
package com.zentafen.three.game.screen.game.gameplay.board2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.screen.game.gameplay.action.ShowPanelAction;
import com.zentafen.three.game.screen.game.gameplay.board.Board;
import com.zentafen.three.game.screen.game.gameplay.board2.score.ScoreKeeper;
import com.zentafen.three.game.screen.game.gameplay.effects.TimedEffect;
import com.zentafen.three.game.screen.game.gameplay.assets.SoundEffects;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

public class MatchResolver implements Pool.Poolable {

    /**
     * True when assertions are off for this class, in which case every assertion check below is
     * skipped.
     */
    public static final boolean assertionsDisabled = !(MatchResolver.class.desiredAssertionStatus());

    /**
     * Paired by index into four unit offsets, searched in this order, so at equal distance the
     * first listed direction wins.
     */
    private static final int spawnDirsX[] = {0, -1, 1, 0};
    private static final int spawnDirsY[] = {-1, 0, 0, 1};

    /**
     * Ordered, so index 0 supplies the popup colour in resolveMatches and index 1 anchors the
     * popup in resolveFinal.
     */
    public final Array<Tile> pieces = new Array<>(true, 8);

    /**
     * Scratch grids indexed [column][row]. Only cells inside the current bounding box are written,
     * and grid is nulled again before resolveMatches returns.
     */
    private final Tile grid[][] = new Tile[8][8];
    private final byte matches[][] = new byte[8][8];
    private final int specials[][] = new int[8][8];

    private boolean hasBomb;


    /**
     * Spawns the burst for a run that starts at cell x, y and is w wide and h tall, with one side
     * equal to 1. Runs over five cells are split because sprites exist only for 3 to 5: w of 7
     * gives a 3-cell effect at x, then a 4-cell effect at x plus 3.
     */
    private static void spawnEffect(int x, int y, int w, int h) {
        // With assertions on, a block where neither side is 1 skips the loop and reaches the throw
        // below.
        while (assertionsDisabled || (w == 1 || h == 1)) {
            if (w != 1) {
                if (!(assertionsDisabled) && w < 3)
                    throw new AssertionError();
                if (w > 5) {
                    int n = w / 2;
                    spawnEffect(x, y, n, 1);
                    x += n;
                    w -= n;
                    h = 1;
                    continue;
                }
            } else {
                if (!(assertionsDisabled) && h < 3)
                    throw new AssertionError();
                if (h > 5) {
                    int n = h / 2;
                    spawnEffect(x, y, 1, n);
                    y += n;
                    h -= n;
                    w = 1;
                    continue;
                }
            }

            // Centred on the run using 60-unit cells, and rotated 90 degrees for vertical runs.
            TimedEffect.spawn(MatchEffects.getSprite(w != 1 ? w : h), 0.3f,
                    Board.cellOriginX(x) + w * 60 * 0.5f,
                    Board.cellOriginY(y) + h * 60 * 0.5f,
                    w != 1 ? 0.0f : 90.0f
            );
            return;
        }


        throw new AssertionError();

    }



    public static void release(MatchResolver resolver) {
        Pools.free(resolver);
    }

    // prefers the last tile still linked to another tile's animation, otherwise the one with the lowest hit timer
    private Tile findAnchor(final int minX, final int maxX, final int minY, final int maxY) {
        final Tile grid[][] = this.grid;
        final int specials[][] = this.specials;

        Tile best = null;
        Tile first = null;
        float bestTimer = -1.0F;

        for (int x = minX; x <= maxX; x += 1) {
            for (int y = minY; y <= maxY; y += 1) {
                // Cells already marked special are not eligible, so a crossing cell is never
                // picked as an anchor.
                if (specials[x][y] != 0) {
                    continue;
                }

                Tile tile = grid[x][y];
                if (!assertionsDisabled && tile == null)
                    throw new AssertionError();
                if (tile.animation != null) {
                    if (tile.animation.firstTile == tile)
                        return tile;

                    best = tile;
                    continue;
                }

                // Strict less-than keeps the first tile when timers are equal; -1 means no tile
                // has been seen yet.
                if (bestTimer != -1.0F && tile.hitTimer >= bestTimer)
                    continue;

                bestTimer = tile.hitTimer;
                first = tile;
            }
        }

        // Null only when every cell in the range is already special.
        return (best != null ? best : first);
    }


    public static MatchResolver obtain() {
        return Pools.obtain(MatchResolver.class);
    }

    @Override
    public final void reset() {
        this.pieces.clear();
    }

    /**
     * True if any collected tile has flag 16; in that case resolve scores nothing unless a tile
     * also has flag 2.
     */
    private boolean hasFlagged() {
        for (final Tile tile : this.pieces) {
            if (tile.hasAllFlags(16)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Precondition: after the crossing and anchor passes, at least one cell in the bounding box
     * has a nonzero special, because every plain tile must find a special tile to move to.
     */
    private void resolveMatches() {
        int minX = 8, maxX = -1;
        int minY = 8, maxY = -1;

        for (final Tile piece : this.pieces) {
            final int x = piece.getColumn();
            minX = Math.min(x, minX);
            maxX = Math.max(x, maxX);

            final int y = piece.getRow();
            minY = Math.min(y, minY);
            maxY = Math.max(y, maxY);
        }

        final Tile grid[][] = this.grid;
        final byte matches[][] = this.matches;
        final int specials[][] = this.specials;

        for (final Tile piece : this.pieces) {
            grid[piece.getColumn()][piece.getRow()] = piece;
        }

        // Last start positions for a run of three: maxY 6 gives scanH 4, so column runs start no
        // later than row 4.
        final int scanW = maxX + 1 - 3;
        final int scanH = maxY + 1 - 3;

        for (int x = minX; x <= maxX; x += 1) {
            for (int y = minY; y <= scanH; y++) {
                if (grid[x][y] == null) {
                    continue;
                }

                int len = 1;
                do {
                    y++;
                    if (y > maxY)
                        break;
                    if (grid[x][y] == null)
                        break;
                    ++len;
                } while (true);

                // Each cell in a run of three or more gets one count per direction, so a value of
                // 2 means the cell lies in both a column run and a row run.
                if (len >= 3) {
                    do {
                        if (len <= 0)
                            break;
                        ++matches[x][y - len];
                        --len;
                    } while (true);
                }
            }

        }

        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= scanW; x++) {
                if (grid[x][y] == null) {
                    continue;
                }

                int len = 1;
                do {
                    x++;
                    if (x > maxX)
                        break;
                    if (grid[x][y] == null)
                        break;
                    ++len;
                } while (true);

                if (len >= 3) {
                    do {
                        if (len <= 0)
                            break;
                        ++matches[x - len][y];
                        --len;
                    } while (true);
                }
            }

        }
        for (int x = minX; x <= maxX; x += 1) {
            for (int y = minY; y <= maxY; y++) {
                // Crossing cells become special 1, and matches is zeroed for the next call.
                // Example: an L shape made of three cells down and three across shares its corner,
                // and only the corner gets 1.
                if (matches[x][y] == 2) {
                    specials[x][y] = 1;
                } else {
                    specials[x][y] = 0;
                }
                matches[x][y] = 0;

            }

        }

        int score = ScoreKeeper.computeBonus(this.pieces.size, this.hasBomb);


        for (int x = minX; x <= maxX; x += 1) {
            for (int y = minY; y <= scanH; y++) {
                if (grid[x][y] == null) {
                    continue;
                }
                int len = 1;
                do {
                    y++;
                    if (y > maxY)
                        break;
                    if (grid[x][y] == null)
                        break;
                    ++len;
                } while (true);

                if (len >= 3) {
                    spawnEffect(x, y - len, 1, len);
                    // A column run of four marks its anchor 2, a row run of four marks 3, and a
                    // run of five or more marks 4.
                    if (len > 3) {
                        final Tile t = findAnchor(x, x, y - len, y - 1);
                        if (t != null) {
                            specials[t.getColumn()][t.getRow()] = len != 4 ? 4 : 2;
                        }
                    }
                    score += ScoreKeeper.pointsForLength(len);
                }
            }

        }

        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= scanW; x++) {
                if (grid[x][y] == null) {
                    continue;
                }
                int len = 1;
                do {
                    x++;
                    if (x > maxX)
                        break;
                    if (grid[x][y] == null)
                        break;
                    ++len;
                } while (true);

                if (len >= 3) {
                    spawnEffect(x - len, y, len, 1);
                    if (len > 3) {
                        final Tile t = findAnchor(x - len, x - 1, y, y);
                        if (t != null) {
                            specials[t.getColumn()][t.getRow()] = len != 4 ? 4 : 3;
                        }
                    }
                    score += ScoreKeeper.pointsForLength(len);
                }
            }

        }

        for (int x = minX; x <= maxX; x += 1) {
            for (int y = minY; y <= maxY; y++) {
                final Tile tile = grid[x][y];
                if (tile == null) {
                    continue;
                }

                final int special = specials[x][y];

                tile.setLocked(true);
                tile.addAction(0.2F, new ShowPanelAction());

                if (special == 0) {
                    Tile dst = null;
                    // Searches outward by distance i in the four directions until it finds a
                    // special cell inside the box; with assertions on, reaching distance 8 fails.
                    for (int i = 1; dst == null; i++) {

                        if (!(assertionsDisabled) && i >= 8) {
                            throw new AssertionError();
                        }

                        for (int d = 0; d < 4; d++) {
                            final int nx = spawnDirsX[d] * i + x;
                            final int ny = spawnDirsY[d] * i + y;
                            if (nx < minX || nx > maxX || ny < minY || ny > maxY) continue;
                            if (specials[nx][ny] != 0) {
                                dst = grid[nx][ny];
                                break;
                            }
                        }

                    }

                    // The slide starts after 0.28 seconds and lasts 0.22, so it ends at the same
                    // 0.5 seconds used for the lock and the hits.
                    tile.addAction(Actions.delay(
                            0.28f,
                            Actions.moveTo(dst.x, dst.y, 0.22f, Interpolation.smooth)));
                    tile.lockFor(0.5f);

                } else {
                    // Special tiles stay in place and keep their special value as pendingAction.
                    tile.pendingAction = special;
                    tile.lockFor(0.5f);
                }
                tile.cell.scheduleHit(0.5F);
                tile.cell.hitNeighbours(0.5F);
                tile.scheduleActivation(0.2F, null);
                score += ScoreKeeper.pointsForGemType(tile);
            }
        }

        for (int x = minX; x <= maxX; x += 1) {
            for (int y = minY; y <= maxY; y += 1) {
                grid[x][y] = null;
            }
        }


        // The popup goes at the box centre in 60-unit cells: minX 2 and maxX 4 give 7 times 30,
        // which is 210, or three and a half cells.
        ScoreKeeper.showPopupScore(score,
                (minX + maxX + 1) * 30,
                (minY + maxY + 1) * 30,
                this.pieces.get(0).colorIndex
        );

        SoundEffects.playSound(49);
    }

    /**
     * Scores a three-tile group as one run of three, plus the bonus and per-gem points. Each tile
     * shrinks and fades, and the score pops over the second collected tile, offset by half a
     * 60-unit cell.
     */
    private void resolveFinal() {
        int score = ScoreKeeper.computeBonus(3, this.hasBomb) + ScoreKeeper.pointsForLength(3);

        for (final Tile tile : this.pieces) {
            tile.setLocked(true);
            // Grows to 1.15 scale, shrinks to 0.382, then fades to zero alpha, with each stage
            // starting after a short delay.
            tile.addAction(Actions.sequence(
                    Actions.scaleTo(1.15f, 1.15f, 0.06f, Interpolation.pow2Out),
                    Actions.delay(0.06f, Actions.scaleTo(0.382f, 0.382f, 0.24f, Interpolation.pow2In)),
                    Actions.delay(0.24f, Actions.alpha(0, 0.06f, Interpolation.pow2Out))
                    ));
            tile.lockFor(0.3f);
            tile.cell.scheduleHit(0.3F);
            tile.cell.hitNeighbours(0.3F);
            tile.queueMatch();
            score += ScoreKeeper.pointsForGemType(tile);
        }

        final Tile center = this.pieces.get(1);
        ScoreKeeper.showPopupScore(score,
                (center.x + 30.0F),
                (center.y + 30.0F),
                center.colorIndex
        );

        SoundEffects.playSound(48);

    }

    /**
     * Sets hasBomb as a side effect, to whether any tile has flag 2, and returns that value.
     */
    private boolean scanSpecials() {
        for (final Tile tile : this.pieces) {
            if (tile.hasAllFlags(2)) {
                return (this.hasBomb = true);
            }
        }

        return (this.hasBomb = false);
    }

    /**
     * A tile already held by a resolver is ignored, so a tile is never collected twice or by two
     * resolvers.
     */
    public final void add(final Tile tile) {
        if (tile.match == null) {
            tile.match = this;
            this.pieces.add(tile);
        }
    }

    /**
     * Needs at least 3 pieces. Detaches every tile's match before the resolver goes back to the
     * pool.
     */
    public final void resolve() {

        if (!(assertionsDisabled) && this.pieces.size < 3)
            throw new AssertionError();

        // scanSpecials runs first on every call, so hasBomb is always set before scoring; when it
        // returns true, hasFlagged is not evaluated.
        if (this.scanSpecials() || !this.hasFlagged()) {

            if (this.pieces.size == 3) {
                this.resolveFinal();
            } else {
                this.resolveMatches();
            }
        }

        // Clears each tile's link so the tile can join a later group, whether or not anything was
        // scored.
        while (this.pieces.size > 0) {
            this.pieces.pop().match = null;
        }

        // The resolver is back in the pool, so it must not be used after this call.
        Pools.free(this);
    }


}
