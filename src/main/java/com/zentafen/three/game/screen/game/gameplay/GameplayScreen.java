/*
 * Runs one 8×8 match-three board as a scene2d group. The constructor stacks the board, border,
 * tile layer and indicator actors in draw order, then builds helper objects that share the board,
 * walls or this screen. Each act call applies at most one queued swap, refills emptied columns and
 * animates falling tiles, and hands queued special kinds to new tiles. It then groups runs of
 * three or more into MatchResolver objects, resolves them, and checks the level goal and the ice
 * spread. isIdle, hasValidMove, showHint and shuffleIfStuck let callers query the board between
 * moves and react to it.
 */
package com.zentafen.three.game.screen.game.gameplay;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.assets.SoundEffects;
import com.zentafen.three.game.screen.game.gameplay.board.Board;
import com.zentafen.three.game.screen.game.gameplay.board.Cell;
import com.zentafen.three.game.screen.game.gameplay.board2.ActionScheduler;
import com.zentafen.three.game.screen.game.gameplay.board2.BoardShuffler;
import com.zentafen.three.game.screen.game.gameplay.board2.CascadeMarker;
import com.zentafen.three.game.screen.game.gameplay.board2.Column;
import com.zentafen.three.game.screen.game.gameplay.board2.ColumnAnimation;
import com.zentafen.three.game.screen.game.gameplay.board2.Columns;
import com.zentafen.three.game.screen.game.gameplay.board2.LevelHelper;
import com.zentafen.three.game.screen.game.gameplay.board2.MatchResolver;
import com.zentafen.three.game.screen.game.gameplay.board2.MatchFinder;
import com.zentafen.three.game.screen.game.gameplay.board2.PowerUpSpawner;
import com.zentafen.three.game.screen.game.gameplay.board2.SelectionState;
import com.zentafen.three.game.screen.game.gameplay.board2.PendingMatchState;
import com.zentafen.three.game.screen.game.gameplay.board2.SwapController;
import com.zentafen.three.game.screen.game.gameplay.board2.match.EmptyMarker;
import com.zentafen.three.game.screen.game.gameplay.board2.match.MatchGrid;
import com.zentafen.three.game.screen.game.gameplay.edges.BorderRenderer;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.gameplay.tile.BoardGroup;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;
import com.zentafen.three.game.screen.game.gameplay.util.Gravity;
import com.zentafen.three.game.screen.game.gameplay.util.ShuffleUtil;
import com.zentafen.three.game.screen.game.gameplay.walls.WallGrid;

public final class GameplayScreen extends Group {
    public final Board board;
    public final BorderRenderer borderRenderer;
    private final BorderWarningIndicator warningIndicator;
    private final FallPositionIndicator fallIndicator;
    public final BoardGroup boardGroup;
    private final BoardRenderer boardRenderer;
    public final WallGrid walls;
    public final SelectorIndicator selectorIndicator;
    public final HintIndicator hintIndicator;
    /**
     * Holds the queue of PendingMatchState swap requests; act takes at most one per frame and
     * frees it back to Pools.
     */
    public final ActionScheduler swapHandler;
    /**
     * Scratch state for match detection: a marked flag per cell and the selected list of pending
     * groups, rebuilt by act and also overwritten by isIdle.
     */
    private final SelectionState selection;
    public final Columns columns;
    private final CascadeMarker cascadeMarker;
    /**
     * Used by hasValidMove, showHint and shuffleIfStuck; its counts, matched, swappable and
     * matchQueue fields serve as scratch space for those calls.
     */
    public final MatchFinder moveChecker;
    public final BoardShuffler shuffleAnimator;
    public final PowerUpSpawner iceSpreader;
    public final MatchGrid matchGrid;
    public final com.zentafen.three.game.screen.game.gameplay.board2.match.MatchResolver objectCollector;
    private final EmptyMarker bonusState;

    public GameplayScreen() {
        // 480 is 8 rows of 60, the same spacing used to stack newly spawned tiles above the board
        // in act.
        setSize(480.0F, 480.0F);
        touchable = Touchable.disabled;

        // Children draw in the order they are added, so the board is drawn first and the selector
        // and hint indicators above the tiles and walls.
        board = new Board(this);
        addActor(board);

        borderRenderer = new BorderRenderer(board);
        addActor(borderRenderer);

        warningIndicator = new BorderWarningIndicator();
        addActor(warningIndicator);

        fallIndicator = new FallPositionIndicator(board);
        addActor(fallIndicator);

        boardGroup = new BoardGroup(this);
        addActor(boardGroup);

        boardRenderer = new BoardRenderer(board);
        addActor(boardRenderer);

        walls = new WallGrid();
        addActor(walls);

        selectorIndicator = new SelectorIndicator(this);
        addActor(selectorIndicator);

        hintIndicator = new HintIndicator();
        addActor(hintIndicator);

        // The helpers below are not added to the group; they are driven from act and the public
        // query methods.
        swapHandler = new ActionScheduler(board, walls);
        selection = new SelectionState(board);
        columns = new Columns(this);
        cascadeMarker = new CascadeMarker(board);
        moveChecker = new MatchFinder(board, walls);
        shuffleAnimator = new BoardShuffler(this, moveChecker);
        iceSpreader = new PowerUpSpawner(this);
        matchGrid = new MatchGrid(board);
        objectCollector = new com.zentafen.three.game.screen.game.gameplay.board2.match.MatchResolver(this);
        bonusState = new EmptyMarker();
    }

    /**
     * The run scans in act and isIdle read piece.colorIndex for every cell this accepts without a
     * null check, so it must reject a cell with no piece.
     */
    public static boolean isStable(Cell cell) {
        return Tile.isMovable(cell.piece);
    }

    /**
     * act requires this of both cells before applying a queued swap.
     */
    public static boolean canSwap(Cell cell) {
        return cell.canSelect() && Tile.canDrop(cell.piece);
    }

    public static boolean isSettled(Cell cell) {
        return Tile.isSwappable(cell.piece);
    }

    public static void resetStatics() {
    }

    public final Cell getCell(int column, int row) {
        return this.board.cellAt(column, row);
    }

    /**
     * Each frame runs in a fixed order: one queued swap, child actions, refill and falling,
     * pending kinds, match grouping and resolution, then goal and ice checks.
     */
    @Override
    public final void act(float delta) {
        ActionScheduler scheduler = this.swapHandler;
        PendingMatchState request = (PendingMatchState) scheduler.queue.removeFirst();
        if (request != null) {
            Cell first = scheduler.board.cellAt(request.selectedCol, request.selectedRow);
            Cell second = scheduler.board.cellAt(request.targetCol, request.targetRow);
            // A request whose cells fail the check is dropped, not retried.
            if (canSwap(first) && canSwap(second)) {
                SwapController.swap(first.piece, second.piece, request.swapperUsed);
            }
            // The request goes back to the pool whether or not it was applied, so nothing may keep
            // it after this point.
            Pools.free(request);
        }

        super.act(delta);
        // Refill and falling are paused for every column while the fade overlay is visible.
        if (!this.boardGroup.fadeOverlay.visible) {
            Columns cols = this.columns;

            for (int i = 0; i < 8; ++i) {
                Column column = cols.columns[i];
                column.sync();
                // target is the row searched for the next piece to pull down; it only grows within
                // a column, so each piece above is taken at most once per pass.
                int target = 0;

                // Fill empty cells from the pieces above them, spawning new ones past the top row
                for (int r = 0; r < 8; ++r) {
                    Cell cell = column.getCell(r);
                    if (cell.piece == null && cell.active && cell.canMatch()) {
                        // Example: holes at rows 2 and 3 with pieces at rows 4 and 5: row 2 takes
                        // row 4's piece and target becomes 5, then row 3 takes row 5's piece and
                        // target becomes 6.
                        target = Math.max(target, r + 1);

                        while (true) {
                            if (target < 8) {
                                Cell next = column.getCell(target);
                                if (next.piece == null) {
                                    // An empty cell that pieces cannot move through stops the
                                    // pull; r is set so the outer loop's ++r resumes at that cell.
                                    if (!next.canMove()) {
                                        r = target - 1;
                                        break;
                                    }

                                    ++target;
                                    continue;
                                }

                                // A piece that cannot move or is not valid blocks the column; r =
                                // target plus the loop's ++r resumes the scan just above it.
                                if (!(next.canMove() && Tile.isValid(next.piece))) {
                                    r = target;
                                    break;
                                }
                            }

                            if (target < 8) {
                                Tile nextTile = column.getCell(target).piece;
                                nextTile.setSelected(true);
                                cell.setPiece(nextTile);
                                // The animation entry moves down with its piece so items stays
                                // aligned with the cells.
                                column.items[r] = column.items[target];
                                column.items[target] = null;
                                ++target;
                                break;
                            }

                            // Nothing is left above, so a new tile is spawned for row r and placed
                            // above the top: target 8 gives y = 800 - board.y, target 9 gives 60
                            // more, one 60 step for each further spawn in this column this pass.
                            Tile newTile = column.board.spawnTile(column.index, r);
                            newTile.setSelected(true);
                            newTile.setX(cell.x);
                            newTile.setY(800.0F - column.board.y + (target - 8) * 60);
                            column.items[r] = new ColumnAnimation(column.owner);
                            column.items[r].piece = newTile;
                            ++target;
                            break;
                        }
                    }
                }

                column.releaseAll();

                // Walks this column's entries from head along next; a piece without all of flag 4
                // only advances, the others fall under the logic below.
                for (ColumnAnimation curr = (ColumnAnimation) column.queue.head; curr != null; curr = (ColumnAnimation) curr.next) {
                    if (!curr.piece.hasAllFlags(4)) {
                        if (curr.advance()) {
                            curr.piece.setSelected(true);
                        }
                    } else {
                        float step;
                        // offsetY is lowered by 1920 for each second moved, so it acts as a
                        // vertical speed; the landing wait is only computed on a frame where it
                        // starts at zero or above and would reach zero or below.
                        if (curr.offsetY < 0.0F) {
                            curr.speed = 0.0F;
                            step = delta;
                        } else {
                            float dy = -1920.0F * delta + curr.offsetY;
                            if (dy > 0.0F) {
                                curr.speed = 0.0F;
                                step = delta;
                            } else {
                                ColumnAnimation previous = (ColumnAnimation) curr.previous;
                                if (previous != null && !(previous.offsetY > 0.0F)) {
                                    float pieceY = curr.piece.y;
                                    float height = Gravity.arcHeight(curr.offsetY, delta);
                                    // Landing on the piece below: wait a short delay before following it
                                    if (dy <= previous.offsetY && pieceY + height <= previous.piece.getTop()) {
                                        // speed is used as a wait in seconds: behind a resting
                                        // piece it is that piece's wait plus 0.05, so stacked
                                        // tiles start one after another.
                                        if (previous.offsetY == 0.0F) {
                                            curr.speed = previous.speed + 0.05F;
                                        } else {
                                            // Behind a falling piece the wait shrinks with its
                                            // speed: previous.offsetY = -48 gives 0.05 - 48/1920 =
                                            // 0.025 s, and -96 or lower gives 0.
                                            curr.speed = Math.max(0.0F, 0.05F - (previous.offsetY - 0.0F) / -1920.0F);
                                        }

                                        if (curr.offsetY > 0.0F) {
                                            // t = offsetY / 1920 is the time until offsetY reaches
                                            // zero; that part of the motion is applied now and
                                            // only delta - t is left as step.
                                            float t = (0.0F - curr.offsetY) / -1920.0F;
                                            curr.piece.moveBy(0.0F, Gravity.arcHeight(curr.offsetY, t));
                                            curr.offsetY = 0.0F;
                                            step = delta - t;
                                        } else {
                                            step = delta;
                                        }
                                    } else {
                                        step = delta;
                                    }

                                    // The wait consumes step: speed 0.05 with step 0.016 leaves
                                    // 0.034 and no movement; speed 0.002 with step 0.016 ends the
                                    // wait and leaves 0.014 to move.
                                    if (curr.speed > 0.0F) {
                                        curr.speed -= step;
                                        if (curr.speed >= 0.0F) {
                                            step = 0.0F;
                                        } else {
                                            step = -curr.speed;
                                            curr.speed = 0.0F;
                                        }
                                    }
                                } else {
                                    curr.speed = 0.0F;
                                    step = delta;
                                }
                            }
                        }

                        if (step > 0.0F) {
                            // Displacement comes from Gravity.arcHeight for the current offsetY
                            // and step, applied before offsetY itself is lowered.
                            curr.piece.moveBy(0.0F, Gravity.arcHeight(curr.offsetY, step));
                            curr.offsetY += -1920.0F * step;
                        }

                        curr.advance();

                        // Reaching or passing the cell's y snaps the tile onto it and clears its
                        // fall state, so overshoot from a long frame is removed within the same
                        // act.
                        if (curr.piece.y <= curr.piece.cell.y) {
                            curr.piece.setY(curr.piece.cell.y);
                            curr.piece.setSelected(false);
                            curr.offsetY = 0.0F;
                            curr.speed = 0.0F;
                        }
                    }
                }
            }
        }

        // Kinds from addPendingKind only go to tiles still at y of at least 800 - board.y - 5, the
        // height new tiles start from; with board.y 160 the threshold is 635. If no tile
        // qualifies, the kinds stay queued for a later frame.
        if (boardGroup.pendingKinds.size > 0) {
            float boardY = boardGroup.board.y;

            // Hand pending kinds to plain tiles near the top, visiting columns in random order
            restart:
            while (true) {
                // The column order is reshuffled after every assignment through continue restart,
                // so each kind picks from a fresh random order.
                ShuffleUtil.shuffle(boardGroup.order, MathUtils.random);
                scan:
                for (int col = 0; col < boardGroup.order.length; ++col) {
                    int row = 8;
                    // Rows are scanned from the top down; tiles with all of flag 8 are skipped,
                    // and the first tile below the threshold ends that column.
                    while (--row >= 0) {
                        Tile tile = boardGroup.board.getCell(boardGroup.order[col], row).piece;
                        if (tile == null || tile.hasAllFlags(8)) {
                            continue;
                        }

                        if (!(tile.y >= 800.0F - boardY - 5.0F)) {
                            break;
                        }

                        // Only a tile of kind 0 takes a pending kind; others are passed over and
                        // the scan continues downward.
                        if (tile.kind == 0) {
                            tile.setKind(boardGroup.pendingKinds.pop());
                            if (boardGroup.pendingKinds.size <= 0) {
                                break scan;
                            }
                            continue restart;
                        }
                    }
                }
                break;
            }
        }

        for (int col = 0; col < 8; ++col) {
            for (int row = 0; row < 8; ++row) {
                selection.marked[col][row] = isStable(selection.board.cellAt(col, row));
            }
        }

        for (int col = 0; col < 8; ++col) {
            int row = 0;

            // A run of three must start by row 5; the inner loop moves row past the whole run,
            // so a run is never counted twice.
            while (row <= 5) {
                if (selection.marked[col][row]) {
                    int color = selection.board.cellAt(col, row).piece.colorIndex;
                    int run = 1;
                    while (++row < 8 && selection.marked[col][row] && selection.board.cellAt(col, row).piece.colorIndex == color) {
                        ++run;
                    }

                    if (run >= 3) {
                        // Each vertical run becomes its own group in selected; example: one colour
                        // at rows 2 to 4 leaves row at 5 with run 3, so rows 2, 3 and 4 are added.
                        MatchResolver match = MatchResolver.obtain();
                        selection.selected.add(match);

                        for (; run > 0; --run) {
                            match.add(selection.board.cellAt(col, row - run).piece);
                        }
                    }
                    continue;
                }

                ++row;
            }
        }

        // Horizontal runs join the groups of any vertical runs they cross
        for (int row = 0; row < 8; ++row) {
            int col = 0;

            while (col <= 5) {
                if (selection.marked[col][row]) {
                    int color = selection.board.cellAt(col, row).piece.colorIndex;
                    int run = 1;
                    while (++col < 8 && selection.marked[col][row] && selection.board.cellAt(col, row).piece.colorIndex == color) {
                        ++run;
                    }

                    if (run >= 3) {
                        // A tile whose match is set already belongs to a group; the first one
                        // found is kept, and any other distinct group has its pieces moved over
                        // and repointed, is dropped from selected and is returned with
                        // MatchResolver.release.
                        MatchResolver match = null;

                        for (int i = run; i > 0; --i) {
                            Tile tile = selection.board.cellAt(col - i, row).piece;
                            if (tile.match != null) {
                                if (match == null) {
                                    match = tile.match;
                                } else if (tile.match != match) {
                                    selection.selected.removeValue(tile.match, true);
                                    MatchResolver other = tile.match;
                                    assert other != match;

                                    for (Tile item : other.pieces) {
                                        item.match = match;
                                        match.pieces.add(item);
                                    }

                                    MatchResolver.release(other);
                                }
                            }
                        }

                        // With no group crossing it, the run starts a new one.
                        if (match == null) {
                            match = MatchResolver.obtain();
                            selection.selected.add(match);
                        }

                        for (; run > 0; --run) {
                            match.add(selection.board.cellAt(col - run, row).piece);
                        }
                    }
                    continue;
                }

                ++col;
            }
        }

        // Groups are resolved last-in first-out until selected is empty, so the next frame starts
        // with an empty list.
        while (selection.selected.size > 0) {
            ((MatchResolver) selection.selected.pop()).resolve();
        }

        this.cascadeMarker.markCascades();
        if (GameCore.gameplayState.isLevelsMode()) {
            // getGoalType is 1-based and goalTypes maps it to cases 1 to 3; a slot left at 0 falls
            // to default and no goal check runs.
            switch (SwitchMaps.goalTypes[GameSession.currentState.getGoalType() - 1]) {
                case 1:
                    // This method only sets goalReached, never clears it.
                    if (GameSession.bricksCleared >= GameSession.brickCount) {
                        GameSession.goalReached = true;
                    }
                    break;
                case 2:
                    this.objectCollector.resolveMatches();
                    break;
                case 3:
                    if (GameSession.lastScore >= GameSession.targetPoints) {
                        GameSession.goalReached = true;
                    }
                    break;
                default:
                    break;
            }

            // Ice handling, like the goal check, runs only in levels mode.
            PowerUpSpawner spawner = this.iceSpreader;
            // Ice spreads only once the board is idle, and a due spread is spent after one use.
            if (spawner.spreadDue && spawner.board.isIdle()) {
                spawner.spreadIce();
                spawner.spreadDue = false;
            }
        }

    }

    public final void addPendingKind(int kind) {
        this.boardGroup.pendingKinds.add(kind);
    }

    /**
     * Takes a pooled tile, gives it a colour and kind, puts it in the cell and the piece layer and
     * counts the spawn; its position is left to the caller, and the refill in act places it above
     * the board.
     */
    public final Tile spawnTile(int column, int row) {
        Tile tile = Tile.obtain();
        tile.setKind(0);
        // The fixed layout is used only for the first 64 spawns while presetLayout is set; after that,
        // spawnCount ends it and colours become random.
        if (boardGroup.presetLayout && LevelHelper.currentLevel.enabled) {
            // Later checks overwrite earlier ones: a blocked cell that also has a timer ends with
            // kind 8, not 4.
            tile.setColorIndex(LevelHelper.getCellKind(column, row));
            if (LevelHelper.isBlocked(column, row)) {
                tile.setKind(4);
            }

            if (LevelHelper.hasTimer(column, row)) {
                tile.setKind(8);
            } else if (LevelHelper.hasBomb(column, row)) {
                tile.setKind(2);
            } else if (LevelHelper.hasObjectAt(column, row)) {
                tile.setKind(3);
            } else if (LevelHelper.isSpecialAt(column, row)) {
                tile.setKind(1);
            } else if (LevelHelper.isLocked(column, row)) {
                tile.setKind(9);
            }
        } else {
            // MathUtils.random(int) includes its bound, so max 7 yields colour indices 0 to 6.
            int max = 7;
            if (GameCore.getInstance().getSettings().isArcadeMode()) {
                max = GameSession.colorCount;
            }

            // The colour is taken from MathUtils.random with max - 1; max is 7 unless the settings flag
            // replaces it with GameSession.colorCount.
            tile.setColorIndex(MathUtils.random(max - 1));
        }

        Cell cell = boardGroup.board.getCell(column, row);
        cell.setPiece(tile);
        boardGroup.pieceLayer.addActor(tile);
        ++boardGroup.spawnCount;
        // 64 is the 8 × 8 cell count; spawnCount keeps growing after the layout ends, and only
        // presetLayout decides which branch runs.
        if (boardGroup.presetLayout && boardGroup.spawnCount >= 64) {
            boardGroup.presetLayout = false;
        }

        return tile;
    }

    public final boolean isValidCell(int column, int row) {
        return this.board.isActiveAt(column, row);
    }

    /**
     * Passes true to findMatches and returns its result; showHint passes false and reads
     * matchQueue instead.
     */
    public final boolean hasValidMove() {
        return this.moveChecker.findMatches(true);
    }

    /**
     * Picks one hint tile from the candidates found by findMatches(false) and fades the hint
     * indicator onto it, or hides the indicator when there is none.
     */
    public final void showHint() {
        moveChecker.findMatches(false);
        if (moveChecker.matchQueue.size == 0) {
            moveChecker.selectedTile = null;
        } else if (moveChecker.matchQueue.size == 1) {
            moveChecker.selectedTile = (Tile) moveChecker.matchQueue.get(0);
        } else {
            // With several candidates the tile hinted last is removed first, so the new pick
            // differs from it whenever it was still a candidate.
            moveChecker.matchQueue.removeValue(moveChecker.selectedTile, true);
            moveChecker.selectedTile = (Tile) moveChecker.matchQueue.random();
        }

        // Cleared so the next findMatches call starts from an empty queue.
        moveChecker.matchQueue.clear();

        Tile tile = moveChecker.selectedTile;
        if (tile != null) {
            hintIndicator.target = tile;
            hintIndicator.show();
            hintIndicator.visible = true;

            // The hint fades in from transparent over 0.6 seconds and its timer restarts.
            hintIndicator.color.a = 0.0F;
            hintIndicator.addAction(Actions.alpha(1.0F, 0.6F, null));

            hintIndicator.time = 0.0F;
        } else {
            hintIndicator.hide();
        }

    }

    /**
     * True only when every tile reports isDroppable, no run of three exists and the fade overlay
     * is hidden. It repeats act's run scan but stops at the first run and builds no groups; it
     * overwrites selection.marked, which act rebuilds before use.
     */
    public final boolean isIdle() {
        for (int col = 0; col < 8; ++col) {
            for (int row = 0; row < 8; ++row) {
                Tile tile = this.getCell(col, row).piece;
                if (tile != null && !tile.isDroppable()) {
                    return false;
                }
            }
        }

        for (int col = 0; col < 8; ++col) {
            for (int row = 0; row < 8; ++row) {
                selection.marked[col][row] = isStable(selection.board.cellAt(col, row));
            }
        }

        boolean hasMatch = false;

        columns:
        for (int col = 0; col < 8; ++col) {
            int row = 0;

            while (row <= 5) {
                if (!selection.marked[col][row]) {
                    ++row;
                } else {
                    int color = selection.board.cellAt(col, row).piece.colorIndex;
                    int run = 1;
                    while (++row < 8 && selection.marked[col][row] && selection.board.cellAt(col, row).piece.colorIndex == color) {
                        ++run;
                    }

                    if (run >= 3) {
                        hasMatch = true;
                        break columns;
                    }
                }
            }
        }

        if (!hasMatch) {
            rows:
            for (int row = 0; row < 8; ++row) {
                int col = 0;

                while (col <= 5) {
                    if (!selection.marked[col][row]) {
                        ++col;
                    } else {
                        int color = selection.board.cellAt(col, row).piece.colorIndex;
                        int run = 1;
                        while (++col < 8 && selection.marked[col][row] && selection.board.cellAt(col, row).piece.colorIndex == color) {
                            ++run;
                        }

                        if (run >= 3) {
                            hasMatch = true;
                            break rows;
                        }
                    }
                }
            }
        }

        return !hasMatch && !this.boardGroup.fadeOverlay.visible;
    }

    /**
     * Counts colours, then searches for three cells in a line holding non-special tiles that have
     * a neighbouring swap moveChecker.canSwap accepts; when one is found it starts the shuffle
     * animation, and the same flag is returned.
     */
    public final boolean shuffleIfStuck() {
        int i;
        // counts has 7 slots, one per colour index; special tiles and kind 4 tiles are not
        // counted.
        for (i = 0; i < 7; ++i) {
            moveChecker.counts[i] = 0;
        }

        for (i = 0; i < 8; ++i) {
            for (int r = 0; r < 8; ++r) {
                Tile tile = moveChecker.grid.cellAt(i, r).piece;
                if (tile != null && !tile.isSpecial() && tile.kind != 4) {
                    ++moveChecker.counts[tile.colorIndex];
                }
            }
        }

        boolean canMove = false;

        // The search below runs only if some colour has at least three tiles; otherwise hasMove
        // stays false and nothing is animated.
        for (i = 0; i < 7; ++i) {
            if (moveChecker.counts[i] >= 3) {
                canMove = true;
                break;
            }
        }

        boolean hasMove = false;
        int j;
        if (canMove) {
            for (i = 0; i < 8; ++i) {
                for (j = 0; j < 8; ++j) {
                    Cell cell = moveChecker.grid.cellAt(i, j);
                    Tile tile = cell.piece;
                    // matched marks cells holding a non-special tile; swappable also requires
                    // cell.canSelect().
                    moveChecker.matched[i][j] = tile != null && !tile.isSpecial();
                    moveChecker.swappable[i][j] = moveChecker.matched[i][j] && cell.canSelect();
                }
            }

            // Each run of three in a line is tested for a swap in from either end or from either
            // side.
            for (i = 0; i + 2 < 8; ++i) {
                for (j = 0; j < 8; ++j) {
                    if (moveChecker.matched[i][j] && moveChecker.matched[i + 1][j] && moveChecker.matched[i + 2][j] && (i > 0 && moveChecker.canSwap(i - 1, j, i, j) || i + 3 < 8 && moveChecker.canSwap(i + 3, j, i + 2, j) || j > 0 && (moveChecker.canSwap(i, j - 1, i, j) || moveChecker.canSwap(i + 1, j - 1, i + 1, j) || moveChecker.canSwap(i + 2, j - 1, i + 2, j)) || j + 1 < 8 && (moveChecker.canSwap(i, j + 1, i, j) || moveChecker.canSwap(i + 1, j + 1, i + 1, j) || moveChecker.canSwap(i + 2, j + 1, i + 2, j)))) {
                        hasMove = true;
                        break;
                    }
                }

                if (hasMove) {
                    break;
                }
            }

            if (!hasMove) {
                // Same test with the indices exchanged, so the triples run along the second index.
                for (i = 0; i + 2 < 8; ++i) {
                    for (j = 0; j < 8; ++j) {
                        if (moveChecker.matched[j][i] && moveChecker.matched[j][i + 1] && moveChecker.matched[j][i + 2] && (i > 0 && moveChecker.canSwap(j, i - 1, j, i) || i + 3 < 8 && moveChecker.canSwap(j, i + 3, j, i + 2) || j > 0 && (moveChecker.canSwap(j - 1, i, j, i) || moveChecker.canSwap(j - 1, i + 1, j, i + 1) || moveChecker.canSwap(j - 1, i + 2, j, i + 2)) || j + 1 < 8 && (moveChecker.canSwap(j + 1, i, j, i) || moveChecker.canSwap(j + 1, i + 1, j, i + 1) || moveChecker.canSwap(j + 1, i + 2, j, i + 2)))) {
                            hasMove = true;
                            break;
                        }
                    }

                    if (hasMove) {
                        break;
                    }
                }
            }
        }

        if (hasMove) {
            BoardShuffler shuffler = this.shuffleAnimator;
            // Every tile, special or not, scales and fades out over 0.2 s with pow2Out.
            shuffler.pendingShuffle = true;

            for (i = 0; i < 8; ++i) {
                for (j = 0; j < 8; ++j) {
                    Cell cell = shuffler.board.getCell(i, j);
                    Tile tile = cell.piece;
                    if (tile != null) {
                        tile.setScale(1.0F, 1.0F);
                        tile.color.a = 1.0F;
                        tile.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.2F, Interpolation.pow2Out), Actions.alpha(0.0F, 0.2F, Interpolation.pow2Out)));
                    }
                }
            }

            for (i = 0; i < 8; ++i) {
                for (j = 0; j < 8; ++j) {
                    Cell cell = shuffler.board.getCell(i, j);
                    Tile tile = cell.piece;
                    // Only non-special tiles are handed to the shuffler, and selected records
                    // which cells they came from.
                    if (tile != null && !tile.isSpecial()) {
                        shuffler.selected[i][j] = true;
                        shuffler.tiles.add(tile);
                    } else {
                        shuffler.selected[i][j] = false;
                    }
                }
            }

            shuffler.shuffle(false);
            SoundEffects.playSound(40);
            this.shuffleAnimator.animateShuffle();
            this.selectorIndicator.reset();
            this.hintIndicator.hide();
        }

        return hasMove;
    }

    /**
     * Only sets skipNext on iceSpreader; act itself does not read it.
     */
    public final void skipIceSpread() {
        this.iceSpreader.skipNext = true;
    }
}
