// Stand-in for the engine's static access point under its one-letter name (written from this game's callers).
package com.badlogic.gdx;

/** The same instances as {@link Gdx}, set together with it by the backend. */
public final class h {
    public static Application a;
    public static Graphics b;
    public static Input d;
    public static Files e;
    public static GL20 g;
    public static GL20 h;

    private h() {
    }
}
