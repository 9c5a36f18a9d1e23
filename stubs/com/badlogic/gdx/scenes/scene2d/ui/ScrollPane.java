// Stand-in for the engine's scroll pane (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Shows its widget scrolled by the scroll amounts; dragging on it pans the widget (within its
 * bounds, on the axes not disabled), and letting go flings it on, slowing to a stop over
 * {@link #I} seconds.
 */
public class ScrollPane extends com.badlogic.gdx.scenes.scene2d.Group {
    /** flingTime */
    public float I = 1f;
    public boolean fadeScrollBars = true;
    public float fadeAlpha;
    public float fadeAlphaSeconds = 1f;
    /** overscroll x, overscroll y (kept; the stand-in never scrolls past the ends) */
    public boolean G = true;
    public boolean H = true;
    /** scrolling disabled on x, on y */
    public boolean J;
    public boolean K;
    /** scroll amount x */
    public float amountX;
    /** scroll amount y */
    public float amountY;
    /** fling velocity x */
    public float D;
    /** fling velocity y */
    public float E;

    private Actor widget;
    private boolean dragging;
    private float lastX;
    private float lastY;
    private float draggedX;
    private float draggedY;
    private float flingTimer;

    public ScrollPane() {
        addListener(new InputListener() {
            private int pointer = -1;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (this.pointer != -1) {
                    return false;
                }
                this.pointer = pointer;
                dragging = true;
                flingTimer = 0;
                E = 0;
                D = 0;
                lastX = x;
                lastY = y;
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if (pointer != this.pointer) {
                    return;
                }
                float dx = x - lastX;
                float dy = y - lastY;
                lastX = x;
                lastY = y;
                if (!J) {
                    amountX = clamp(amountX - dx, maxX());
                    draggedX += dx;
                }
                if (!K) {
                    amountY = clamp(amountY + dy, maxY());
                    draggedY += dy;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != this.pointer) {
                    return;
                }
                this.pointer = -1;
                dragging = false;
                // Any drag speed starts a fling here, while the engine's pane flings only above a
                // minimum speed.
                if (E != 0 || D != 0) {
                    flingTimer = I;
                }
            }
        });
    }

    /** setWidget */
    public void setActor(Actor widget) {
        if (this.widget != null) {
            this.widget.remove();
        }
        this.widget = widget;
        if (widget != null) {
            addActor(widget);
        }
    }

    /** the stand-in lays out on every act */
    public void invalidate() {
    }

    public boolean isDragging() {
        return dragging;
    }

    public void setScrollX(float x) {
        amountX = clamp(x, maxX());
    }

    @Override
    public void act(float delta) {
        if (dragging) {
            if (delta > 0) {
                D = draggedX / delta;
                E = draggedY / delta;
            }
        } else if (flingTimer > 0) {
            float alpha = flingTimer / I;
            amountX = clamp(amountX - D * alpha * delta, maxX());
            amountY = clamp(amountY + E * alpha * delta, maxY());
            flingTimer -= delta;
            if (flingTimer <= 0) {
                E = 0;
                D = 0;
            }
        }
        draggedX = 0;
        draggedY = 0;
        if (widget != null) {
            widget.setPosition(-amountX, height - widget.height + amountY);
        }
        super.act(delta);
    }

    private float maxX() {
        return widget == null ? 0 : Math.max(0, widget.width - width);
    }

    private float maxY() {
        return widget == null ? 0 : Math.max(0, widget.height - height);
    }

    private static float clamp(float value, float max) {
        return value < 0 ? 0 : (value > max ? max : value);
    }
}
