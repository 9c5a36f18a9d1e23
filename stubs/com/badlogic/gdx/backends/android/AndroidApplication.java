// Stand-in for the engine's Android backend application (written from this game's callers).
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Application.ApplicationType;

import java.util.ArrayList;
import java.util.List;

/**
 * An Activity that runs an application listener in a game view. The game loop runs on the main
 * looper: once the view has a size the listener is created, then every frame runs the posted
 * runnables, the timer tasks and the listener's render, with the real time since the last frame.
 * The Activity's pause, resume and destroy reach the lifecycle listeners and the listener.
 */
public class AndroidApplication extends Activity implements Application {
    /** time between frames, in milliseconds */
    private static final long FRAME_MILLIS = 16;

    private ApplicationListener listener;
    private GameView view;
    private Handler handler;
    private final List<Runnable> runnables = new ArrayList<Runnable>();
    private final List<LifecycleListener> lifecycleListeners = new ArrayList<LifecycleListener>();
    private boolean created;
    private boolean running;
    private boolean destroyed;
    private long lastFrameTime;
    private int lastWidth;
    private int lastHeight;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            frame();
        }
    };

    /** sets the engine's statics and answers the game view */
    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        // The game loop runs on the main looper here, not on a separate GL render thread as in the
        // engine's Android backend.
        handler = new Handler(Looper.getMainLooper());
        AndroidInput input = new AndroidInput();
        view = new GameView(this, input);
        AndroidFiles files = new AndroidFiles();
        NoGL gl = new NoGL();
        AndroidAudio audio = new AndroidAudio();

        Gdx.app = this;
        Gdx.graphics = view;
        Gdx.files = files;
        Gdx.input = input;
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        Gdx.audio = audio;

        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener == null || destroyed) {
            return;
        }
        if (created) {
            for (LifecycleListener lifecycleListener : copyLifecycleListeners()) {
                lifecycleListener.resume();
            }
            listener.resume();
        }
        startLoop();
    }

    @Override
    protected void onPause() {
        stopLoop();
        if (created) {
            for (LifecycleListener lifecycleListener : copyLifecycleListeners()) {
                lifecycleListener.pause();
            }
            listener.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        stopLoop();
        if (created && !destroyed) {
            for (LifecycleListener lifecycleListener : copyLifecycleListeners()) {
                lifecycleListener.dispose();
            }
            listener.dispose();
        }
        destroyed = true;
        super.onDestroy();
    }

    private void startLoop() {
        running = true;
        handler.removeCallbacks(frame);
        lastFrameTime = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    private void stopLoop() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(frame);
        }
    }

    private void frame() {
        if (!running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        int width = view.getWidth();
        int height = view.getHeight();
        if (!created) {
            if (width == 0 || height == 0) {
                // not laid out yet: the listener is created once the view has its size
                handler.postDelayed(frame, FRAME_MILLIS);
                return;
            }
            lastFrameTime = now;
            view.delta = 0f;
            created = true;
            listener.create();
            lastWidth = width;
            lastHeight = height;
            listener.resize(width, height);
        } else if (width != lastWidth || height != lastHeight) {
            lastWidth = width;
            lastHeight = height;
            listener.resize(width, height);
        }
        view.delta = (now - lastFrameTime) / 1000f;
        lastFrameTime = now;

        List<Runnable> toRun;
        synchronized (runnables) {
            toRun = new ArrayList<Runnable>(runnables);
            runnables.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
        // Timer tasks are run here from the frame's delta; the engine's Timer runs on its own
        // thread and posts its tasks to the loop.
        com.badlogic.gdx.utils.Timer.tick(view.delta);
        listener.render();

        if (running) {
            // Frames are paced by reposting 16 ms after this frame began, where the engine's view
            // renders continuously at the display's rate.
            handler.postAtTime(frame, now + FRAME_MILLIS);
        }
    }

    private List<LifecycleListener> copyLifecycleListeners() {
        synchronized (lifecycleListeners) {
            return new ArrayList<LifecycleListener>(lifecycleListeners);
        }
    }

    @Override
    public void log(String tag, String message) {
        // Prints every message to standard output; the engine's backend logs through Android's Log
        // and drops messages below its log level.
        System.out.println(tag + ": " + message);
    }

    @Override
    public long getJavaHeap() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory();
    }

    @Override
    public Preferences getPreferences(String name) {
        return new AndroidPreferences(getSharedPreferences(name, MODE_PRIVATE));
    }

    @Override
    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    @Override
    public void addLifecycleListener(LifecycleListener lifecycleListener) {
        synchronized (lifecycleListeners) {
            lifecycleListeners.add(lifecycleListener);
        }
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    /** exit: finishes the Activity, which pauses and disposes the game */
    @Override
    public void exit() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
