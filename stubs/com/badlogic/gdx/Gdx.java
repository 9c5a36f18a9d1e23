// Stand-in for the engine's static access point (written from this game's callers).
package com.badlogic.gdx;

/** The engine's services, set by the backend when the game view is made. */
public final class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Files files;
    public static Input input;
    public static GL20 gl;
    public static GL20 gl20;
    public static Audio audio;

    private Gdx() {
    }
}
