/*
 * Wraps a ScrollPane and, once at least 0.02 seconds of delta have built up, moves the scroll
 * position to the nearest multiple of cellSize when the user is not dragging. horizontal is set
 * false and nothing shown changes it, so only the amountX branch runs.
 */
package com.zentafen.three.game.screen.help;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.Gdx;

public final class SnapScrollPane extends Group {

    com.badlogic.gdx.scenes.scene2d.ui.ScrollPane scrollPane;
    /**
     * Defaults to screen width; HelpPagesGroup sets it to its own width.
     */
    float cellSize = Gdx.graphics.getWidth();
    private boolean horizontal = false;
    private float elapsed = 0;

    public SnapScrollPane() {
        scrollPane = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane();
        scrollPane.I = 0.5F;
        if (scrollPane.fadeScrollBars) {
            scrollPane.fadeScrollBars = false;
            scrollPane.fadeAlpha = scrollPane.fadeAlphaSeconds;
            scrollPane.invalidate();
        }
        scrollPane.G = false;
        scrollPane.H = false;
        addActor(scrollPane);
        this.horizontal = false;
        scrollPane.J = false;
        scrollPane.K = true;
    }

    @Override
    public final void act(float delta) {
        elapsed += delta;
        // snap to the nearest page every 0.02 s
        if (elapsed >= 0.02f) {
            // Resetting rather than subtracting drops any time beyond 0.02 s.
            elapsed = 0;
            if (horizontal) {
                final int steps = (int) (scrollPane.amountY / cellSize * 10) % 10;
                final int cellsCount = (int) ((scrollPane.amountY) / cellSize);
                final float nextPoint = (steps >= 5 ? cellsCount + 1 : cellsCount) * cellSize;
                if (!scrollPane.isDragging() && Math.abs(nextPoint - scrollPane.amountY) >= 2f && Math.abs(scrollPane.E) <= 0) {
                    scrollPane.setScrollX(nextPoint);
                }
            } else {
                // steps is the first decimal digit of the scroll measured in cells: with cellSize
                // 480 and amountX 1300, 2.708 cells gives steps 7 and cellsCount 2, so nextPoint
                // is 3 x 480 = 1440.
                final int steps = (int) (scrollPane.amountX / cellSize * 10) % 10;
                final int cellsCount = (int) ((scrollPane.amountX) / cellSize);
                final float nextPoint = (steps >= 5 ? cellsCount + 1 : cellsCount) * cellSize;
                // Snapping waits until dragging stops, ignores gaps under 2 pixels and needs the
                // absolute value of D to be at most 5.
                if (!scrollPane.isDragging() && Math.abs(nextPoint - scrollPane.amountX) >= 2f && Math.abs(scrollPane.D) <= 5) {
                    scrollPane.setScrollX(nextPoint);
                }
            }
        }
        super.act(delta);
    }
    
    @Override
    public final void setSize(float width, float height) {
    	super.setSize(width, height);
    	// Keeps the inner scroll pane the same size as this group.
    	scrollPane.setSize(width, height);
    }
}
