// Stand-in for the engine's timer (written from this game's callers).
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import com.badlogic.gdx.utils.Timer.Task;

/**
 * Runs tasks once after a delay in game time. Nothing runs on its own thread: the frame loop
 * calls tick(delta) once per frame, and due tasks run inside it, in the order they were scheduled.
 */
public class Timer {
    private static final ArrayList<Task> tasks = new ArrayList<Task>();
    private static final ArrayList<Float> dueTimes = new ArrayList<Float>();
    private static float time;

    /** runs the task once, delaySeconds of game time from now */
    public static Task schedule(Task task, float delaySeconds) {
        // This accepts a task that is already scheduled; libGDX throws for that.
        tasks.add(task);
        dueTimes.add(time + delaySeconds);
        return task;
    }

    /** engine-internal: advances game time and runs the tasks now due */
    public static void tick(float delta) {
        time += delta;
        ArrayList<Task> due = new ArrayList<Task>();
        for (int i = 0; i < tasks.size(); i++) {
            if (dueTimes.get(i) <= time) {
                due.add(tasks.remove(i));
                dueTimes.remove(i);
                i--;
            }
        }
        for (Task task : due) {
            task.run();
        }
    }

    /** A task the timer runs once, on game time, after its delay. */
    public abstract static class Task implements Runnable {
        public Task() {
        }
    }
}
