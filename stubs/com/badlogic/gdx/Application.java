// Stand-in for the engine's application interface (the game never names it; written from this game's callers).
package com.badlogic.gdx;

import com.badlogic.gdx.Application.ApplicationType;

public interface Application {
    /** prints "tag: message" */
    void log(String tag, String message);

    /** Called once at start with the result unused; its meaning is not known from the callers. Answers the Java heap in use. */
    long getJavaHeap();

    /** preferences stored under this name */
    Preferences getPreferences(String name);

    /** runs on the game loop before the next frame renders */
    void postRunnable(Runnable runnable);

    void addLifecycleListener(LifecycleListener listener);

    /** application type */
    ApplicationType getType();

    void exit();

    /** Kind of platform the application runs on; Desktop, Applet and WebGL are desktop-like. */
    enum ApplicationType {
        Android, Desktop, Applet, WebGL
    }
}
