package com.zentafen.three.game.screen.game.gameplay.input;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.Gdx;
import com.zentafen.three.game.screen.game.gameplay.board.Board;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

/**
 * A util to drag a cell to swap with a neighbour.
 */
public final class DragSwapListener implements EventListener {

    /**
     * Offsets to the four orthogonal neighbours: left, right, down, up, paired by index with
     * NEIGHBOR_DY.
     */
    private static final int[] NEIGHBOR_DX = new int[]{-1, 1, 0, 0};
    private static final int[] NEIGHBOR_DY = new int[]{0, 0, -1, 1};

    private BoardListener board;
    /**
     * Per-pointer state, indexed by pointer id; only ids 0 to 9 fit, so larger ids are dropped.
     */
    private boolean[] pressed = new boolean[10];
    private int[] cellX = new int[10];
    private int[] cellY = new int[10];
    private float[] downX = new float[10];
    private float[] downY = new float[10];
    /**
     * Pointer that made the current selection; only that pointer's release may clear it.
     */
    private int activePointer;
    /**
     * Set when the touch landed on an occupied cell, so the release clears the selection unless a
     * drag swap happens first.
     */
    private boolean[] pendingTap = new boolean[10];

    /**
     * Creates a new DragSwapListener.
     *
     * @param board board listener for this event,
     *      null for a dummy implementation
     */
    public DragSwapListener(BoardListener board) {
        super();

        // set the board listener
        // if a null value is given, a dummy is instantiated
        this.board = board != null ? board : NoOpBoardListener.getInstance();
    }

    /**
     * Handles touch events of type f. A touch down selects or swaps, a drag past 24 units swaps
     * the held cell towards the drag, and a release may clear the selection.
     */
    @Override
    public final boolean handle(Event event) {
        // check the event type, not interested in everything
        if (!(event instanceof InputEvent)) {
            return false;
        }

        // cast the event to a touch event
        InputEvent touch = (InputEvent) event;
        int pointerId = touch.pointer;
        // Dropping ids of 10 or more keeps the per-pointer arrays from being indexed out of
        // bounds.
        if (pointerId >= 10) {
            return false;
        }

        float sx = touch.stageX;
        float sy = touch.stageY;

        // determine which touch event
        switch (touch.type) {
            case touchDown:
                // touches are ignored while input is blocked or the game is not running
                if (!GameplayStage.getInstance().gameScreen.paused
                        && GameplayStage.getInstance().isPlaying()) {
                    // ignore touches outside the allowed area
                    if (!GameplayStage.getInstance().gameScreen.isTouchInside(
                            Gdx.input.getX(),
                            Gdx.graphics.getHeight() - Gdx.input.getY())) {
                        // The bounds check passes the pointer position with y flipped, measured
                        // from the bottom of the screen.
                        return false;
                    }

                    // reset the pointer state
                    pressed[pointerId] = false;
                    // State left by an earlier gesture on this pointer is cleared before this
                    // touch is judged.
                    pendingTap[pointerId] = false;

                    // compute the touch down coordinates
                    int columnX = Board.toColumn(sx);
                    int rowY = GameplayStage.rowAt(sy);

                    // don't do anything if the click was off of the grid
                    if (!board.isPlayable(columnX, rowY)) {
                        // Touching outside the grid drops any selection and leaves the event
                        // unhandled.
                        board.clearSelection();
                        return false;
                    }

                    // when a selected neighbour can be swapped with this cell,
                    // the swap consumes the touch
                    for (int i = 0; i < 4; i++) {
                        // Each occupied neighbour is offered as a swap source, in NEIGHBOR_DX
                        // order; the first swap the board accepts ends the touch.
                        if (board.isOccupied(columnX + NEIGHBOR_DX[i], rowY + NEIGHBOR_DY[i])) {
                            if (board.trySwap(columnX + NEIGHBOR_DX[i], rowY + NEIGHBOR_DY[i], columnX, rowY)) {
                                // A touch consumed by a swap still returns false, so it is not
                                // marked as handled.
                                return false;
                            }
                        }
                    }

                    if (!board.isOccupied(columnX, rowY)) {
                        // anchor this cell as the first swap selection
                        board.selectCell(columnX, rowY);
                        // Selection happens only for an unoccupied cell; an occupied cell starts a
                        // possible drag or tap instead.
                        activePointer = pointerId;
                    } else {
                        // touching the selected cell again clears it on release
                        pendingTap[pointerId] = true;
                    }

                    // save the location of the touch down
                    if (board.isOccupied(columnX, rowY)) {
                        // Drags are tracked only from occupied cells; others keep pressed false
                        // and drags are ignored.
                        pressed[pointerId] = true;
                        downX[pointerId] = sx;
                        downY[pointerId] = sy;
                        cellX[pointerId] = columnX;
                        cellY[pointerId] = rowY;
                    }
                } else {
                    return false;
                }

                break;
            case touchDragged:
                // ignore touches outside the allowed area
                if (!GameplayStage.getInstance().gameScreen.isTouchInside(
                        Gdx.input.getX(),
                        Gdx.graphics.getHeight() - Gdx.input.getY())) {
                    return false;
                }

                if (!pressed[pointerId]) {
                    return false;
                }

                // Drag distance is measured from the touch down, not from the last drag event.
                float swipeX = sx - downX[pointerId];
                float swipeY = sy - downY[pointerId];
                int moveX = 0;
                int moveY = 0;

                // The larger axis wins once past 24 units, e.g. a drag of (30, -40) moves down one
                // row; if the larger axis is still under 24, the other axis may pick the
                // direction.
                if (Math.abs(swipeY) > Math.abs(swipeX) && Math.abs(swipeY) > 24f) {
                    moveY = swipeY > 0 ? 1 : -1;
                } else if (Math.abs(swipeX) > 24f) {
                    moveX = swipeX > 0 ? 1 : -1;
                } else if (Math.abs(swipeY) > 24f) {
                    moveY = swipeY > 0 ? 1 : -1;
                } else {
                    // the drag is still too short to pick a direction
                    break;
                }

                // swap towards the drag direction
                if (moveX + moveY != 0) {
                    // attempt the swap
                    if (board.trySwap(cellX[pointerId], cellY[pointerId],
                            cellX[pointerId] + moveX, cellY[pointerId] + moveY)) {
                        // After a successful swap the pointer stops tracking, so further dragging
                        // cannot swap again and the release will not clear the selection.
                        pressed[pointerId] = false;
                        pendingTap[pointerId] = false;
                    }
                }
                break;
            case touchUp:
                // ignore touches outside the allowed area
                if (!GameplayStage.getInstance().gameScreen.isTouchInside(
                        Gdx.input.getX(),
                        Gdx.graphics.getHeight() - Gdx.input.getY())) {
                    return false;
                }

                // only the pointer that made the selection may clear it
                if (activePointer != pointerId) {
                    // Releases from any other pointer are ignored, even if that pointer touched a
                    // cell.
                    return false;
                }

                if (pendingTap[pointerId] && board.isOccupied(cellX[pointerId], cellY[pointerId])) {
                    board.clearSelection();
                }
                // A release always returns false, whether or not the selection was cleared.
                return false;
            default:
                return false;
        }

        // event has been handled
        return true;
    }

}
