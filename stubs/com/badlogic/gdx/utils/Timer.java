// Stand-in for the engine's timer, real-named (written from this game's callers).
package com.badlogic.gdx.utils;

/** The same timer as {@link br} (one task list, one tick), with the names some callers use. */
public class Timer extends br {

    /** A task the timer runs once, on game time, after its delay. */
    public abstract static class Task extends bs {
        public Task() {
        }
    }

    public static Task schedule(Task task, float delaySeconds) {
        a(task, delaySeconds);
        return task;
    }
}
