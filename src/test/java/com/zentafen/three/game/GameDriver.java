package com.zentafen.three.game;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: hosts the launcher as a device would (Robolectric) and drives it with touches and
 * keys on the game view, in stage coordinates (origin bottom-left of the 480x800 screen).
 */
public final class GameDriver {
    public final AndroidLauncher launcher;
    private final ActivityController<AndroidLauncher> controller;

    public GameDriver() {
        // The reset happens before the activity is built, so the launcher picks up the fresh
        // GameCore.
        freshProcess();
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class);
        // setup runs create, start, postCreate, resume and visible, so the game view is laid out
        // before any touch.
        launcher = controller.setup().get();
        this.controller = controller;
    }

    /** The player leaves the game: the activity pauses, stops and is destroyed. */
    public void close() {
        controller.pause().stop().destroy();
    }

    /** The player switches to another app: the activity pauses and stops. */
    public void leave() {
        controller.pause().stop();
    }

    /** The player comes back to the game: the activity restarts and resumes. */
    public void comeBack() {
        controller.restart().start().resume();
        // A short run lets the resumed game handle its first frames before the test checks it.
        runFor(0.1f);
    }

    /**
     * Each launch starts as a new process would: a new GameCore, so no state of an earlier test is
     * kept; the engine's random source starts from a fixed seed, so every run deals the same boards.
     */
    private static void freshProcess() {
        com.badlogic.gdx.math.MathUtils.random.setSeed(3);
        try {
            // The singleton field is replaced by reflection. If the field is renamed, setup fails
            // as an AssertionError.
            java.lang.reflect.Field instance = GameCore.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, new GameCore());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the game and runs it until the menu shows. */
    public static GameDriver startAtMenu() {
        GameDriver driver = new GameDriver();
        // Five seconds of game time is the same run that GameStartTest expects to reach the menu.
        driver.runFor(5);
        return driver;
    }

    /** Runs the game loop for this many seconds of game time. */
    public void runFor(float seconds) {
        // The main looper's clock moves on by this time and runs the frames and tasks due within
        // it. The cast truncates, so 0.0005 s runs 0 ms.
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
    }

    public Screen screen() {
        return GameCore.getInstance().getScreen();
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Down and up each get their own 50 ms run, so the stage sees them in separate frames.
        runFor(0.05f);
        touch(MotionEvent.ACTION_UP, x, y);
        runFor(0.05f);
    }

    /** Taps the middle of an actor. */
    public void tap(Actor actor) {
        float[] middle = middle(actor);
        tap(middle[0], middle[1]);
    }

    public void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        runFor(0.05f);
        // Two move events, halfway and at the target, arrive before the same run.
        touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        runFor(0.05f);
        touch(MotionEvent.ACTION_UP, toX, toY);
        runFor(0.05f);
    }

    /** Drags from the middle of one actor to the middle of another. */
    public void drag(Actor from, Actor to) {
        float[] a = middle(from);
        float[] b = middle(to);
        drag(a[0], a[1], b[0], b[1]);
    }

    private static float[] middle(Actor actor) {
        // An actor's x and y are relative to its parent. Adding each ancestor's position gives
        // stage coordinates, with no scale or rotation allowed for. For example, a 60x60 actor at
        // (10, 20) in a group at (100, 200) has its middle at (140, 250).
        float x = actor.x + actor.width / 2;
        float y = actor.y + actor.height / 2;
        for (Actor parent = actor.parent; parent != null; parent = parent.parent) {
            x += parent.x;
            y += parent.y;
        }
        return new float[] {x, y};
    }

    public void pressBack() {
        // A down event followed by an up event makes one complete key press.
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        runFor(0.1f);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Android's y runs down from the top of the view. On the 800-high view, stage y 100
        // becomes 700.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, launcher.gameView.getHeight() - y, 0);
        launcher.gameView.dispatchTouchEvent(event);
        // recycle hands the event back to Android's pool once it has been dispatched.
        event.recycle();
    }
}
