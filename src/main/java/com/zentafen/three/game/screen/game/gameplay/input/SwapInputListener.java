package com.zentafen.three.game.screen.game.gameplay.input;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.zentafen.three.game.screen.game.gameplay.board.Board;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

/**
 * Input listener that swaps the last touched cell with the orthogonal
 * neighbour chosen by a W, A, S or D key code.
 */
public final class SwapInputListener implements EventListener {

    /**
     * Never null after construction; a null argument is replaced by the no-op listener, so calls
     * need no null checks.
     */
    private BoardListener board;
    /**
     * Screen coordinates of the last touch down; the key release uses these to find the source
     * cell.
     */
    private float touchDownX;
    private float touchDownY;

    /**
     * Creates a new SwapInputListener.
     *
     * @param board board listener for this event,
     *      null for a dummy implementation
     */
    public SwapInputListener(BoardListener board) {
        super();

        // set the board listener
        // if a null value is given, a dummy is instantiated
        this.board = board != null ? board : NoOpBoardListener.getInstance();
    }

    /**
     * Handles only touch events of type f. A touch down records a position; a release with key
     * code 51, 32, 47 or 29 swaps that cell one step up, right, down or left.
     */
    @Override
    public final boolean handle(Event event) {
        // check the event type, not interested in everything
        if (!(event instanceof InputEvent)) {
            // Returning false leaves the event unhandled, so other listeners can still receive it.
            return false;
        }

        // cast the event to a touch event
        InputEvent touch = (InputEvent) event;

        // determine which touch event
        switch (touch.type) {
            case touchDown:
                // save the location of the touch down
                touchDownX = touch.stageX;
                touchDownY = touch.stageY;
                break;
            case touchUp:
                // check which key was released
                int moveX;
                int moveY;
                // Any other key code returns false without touching the board.
                switch (touch.keyCode) {
                    case 51: // W
                        moveX = 0;
                        moveY = 1;
                        break;
                    case 32: // D
                        moveX = 1;
                        moveY = 0;
                        break;
                    case 47: // S
                        moveX = 0;
                        moveY = -1;
                        break;
                    case 29: // A
                        moveX = -1;
                        moveY = 0;
                        break;
                    default:
                         // unsupported key
                        return false;
                }

                // compute the swap source coordinates
                int sourceColumn = Board.toColumn(touchDownX);
                // The stored touch position is reused for every release until the next touch down,
                // so several releases swap from the same cell.
                int sourceRow = GameplayStage.rowAt(touchDownY);

                // check if the swap source is a playable cell
                // and the target is not off the board
                if (!board.isPlayable(sourceColumn, sourceRow) ||
                        !board.isPlayable(sourceColumn + moveX, sourceRow + moveY)) {
                    // Both cells must be playable. This keeps the target from falling off the
                    // board, e.g. pressing A on column 0 asks about column -1.
                    break;
                }

                // anchor this cell as the first swap selection
                board.selectCell(sourceColumn, sourceRow);

                // attempt the swap
                board.trySwap(sourceColumn, sourceRow, sourceColumn + moveX, sourceRow + moveY);
                // The result of trySwap is ignored, so the event counts as handled even when the
                // board rejects the swap.
                break;
            default:
                // Event types other than touch down and touch up are not handled.
                return false;
        }

        // event has been handled
        return true;
    }

}
