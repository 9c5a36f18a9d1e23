// Stand-in for the engine's static access point (written from this game's callers).
package com.badlogic.gdx;

/** The engine's services, set by the backend when the game view is made. */
public final class Gdx {
    public static Application app;
    public static Application a;
    public static Graphics graphics;
    public static Graphics b;
    public static Files files;
    public static Files e;
    public static Input d;
    public static GL20 g;
    public static GL20 h;
    public static Audio audio;

    private Gdx() {
    }
}
