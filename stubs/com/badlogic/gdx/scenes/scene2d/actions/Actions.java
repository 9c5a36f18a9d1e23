// Stand-in for the engine's action factory, real-named (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Static factories for actions, with the real names and some short ones. Every action handed out
 * comes from its pool and goes back there once it is done and detached.
 */
public class Actions {

    /** obtains a pooled action of the class */
    public static <T extends Action> T action(Class<T> type) {
        return Action.obtainPooled(type);
    }

    public static DelayAction delay(float duration) {
        DelayAction action = action(DelayAction.class);
        action.setDuration(duration);
        return action;
    }

    public static DelayAction delay(float duration, Action delayed) {
        DelayAction action = delay(duration);
        action.setAction(delayed);
        return action;
    }

    public static MoveToAction moveTo(float x, float y, float duration, Interpolation interpolation) {
        MoveToAction action = action(MoveToAction.class);
        action.setPosition(x, y);
        action.duration = duration;
        action.setInterpolation(interpolation);
        return action;
    }

    /** moveBy */
    public static MoveByAction moveBy(float amountX, float amountY, float duration, Interpolation interpolation) {
        MoveByAction action = action(MoveByAction.class);
        action.setAmount(amountX, amountY);
        action.duration = duration;
        action.setInterpolation(interpolation);
        return action;
    }

    public static ScaleToAction scaleTo(float x, float y, float duration, Interpolation interpolation) {
        ScaleToAction action = action(ScaleToAction.class);
        action.setScale(x, y);
        action.duration = duration;
        action.setInterpolation(interpolation);
        return action;
    }

    public static AlphaAction alpha(float alpha, float duration, Interpolation interpolation) {
        AlphaAction action = action(AlphaAction.class);
        action.alpha = alpha;
        action.duration = duration;
        action.setInterpolation(interpolation);
        return action;
    }

    public static SequenceAction sequence(Action... actions) {
        SequenceAction action = action(SequenceAction.class);
        for (Action child : actions) {
            action.addAction(child);
        }
        return action;
    }

    /** sequence */
    public static SequenceAction a(Action... actions) {
        return sequence(actions);
    }

    public static ParallelAction parallel(Action... actions) {
        ParallelAction action = action(ParallelAction.class);
        for (Action child : actions) {
            action.addAction(child);
        }
        return action;
    }

    /** parallel */
    public static ParallelAction b(Action... actions) {
        return parallel(actions);
    }
}
