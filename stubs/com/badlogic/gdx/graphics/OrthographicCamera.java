// Stand-in for the engine's orthographic camera (written from this game's callers). Only handed to a viewport.
package com.badlogic.gdx.graphics;

/**
 * Holds nothing here, unlike libGDX's camera.
 */
public class OrthographicCamera {
}
