package com.zentafen.three.game.screen.game.gameplay.input;

/**
 * No-op {@link BoardListener}, used as the default when no listener is given.
 */
final class NoOpBoardListener implements BoardListener {

    /**
     * Shared single instance; the class holds no state, so one instance serves all listeners.
     */
    private static NoOpBoardListener INSTANCE = new NoOpBoardListener();

    public static NoOpBoardListener getInstance() {
        return INSTANCE;
    }

    /**
     * With nothing playable, both input listeners stop before calling the other methods.
     */
    @Override
    public final boolean isPlayable(int atColumn, int atRow) {
        // nothing is playable
        return false;
    }

    @Override
    public final boolean trySwap(int column1, int row1, int column2, int row2) {
        // swaps are rejected
        return false;
    }

    @Override
    public final boolean isOccupied(int atColumn, int atRow) {
        // never occupied
        return false;
    }

    @Override
    public final void selectCell(int atColumn, int atRow) {
        // do nothing
    }

    @Override
    public final void clearSelection() {
        // do nothing
    }
}
