// Stand-in for the engine's viewport base (engine-internal name; the game never names it).
package com.badlogic.gdx.utils.viewport;

/**
 * Maps the screen (origin top-left, y down) onto a stage's world (origin bottom-left, y up).
 * The world is shown in a rectangle of the screen given in GL coordinates (y up).
 */
public abstract class Viewport {
    public float worldWidth;
    public float worldHeight;

    int screenX;
    int screenY;
    int screenWidth;
    int screenHeight;
    int totalHeight;

    /** fits the world to a screen of the given size */
    public abstract void update(int width, int height, boolean centerCamera);

    final void setScreenBounds(int x, int y, int width, int height, int total) {
        screenX = x;
        screenY = y;
        screenWidth = width;
        screenHeight = height;
        totalHeight = total;
    }

    /** engine-internal: screen x to world x */
    public float toStageX(float screenX) {
        if (screenWidth == 0) {
            return screenX;
        }
        return (screenX - this.screenX) * worldWidth / screenWidth;
    }

    /** engine-internal: screen y (down) to world y (up) */
    public float toStageY(float screenY) {
        if (screenHeight == 0) {
            return worldHeight - screenY;
        }
        float glY = totalHeight - screenY;
        return (glY - this.screenY) * worldHeight / screenHeight;
    }
}
