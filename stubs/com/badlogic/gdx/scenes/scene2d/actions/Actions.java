// Stand-in for the engine's action factory (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Static factories for actions. Every action handed out comes from its pool and goes back there
 * once it is done and detached.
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

    /** delay, then the action */
    public static DelayAction delay(float duration, Action delayed) {
        DelayAction action = action(DelayAction.class);
        action.setDuration(duration);
        action.setAction(delayed);
        return action;
    }

    public static SequenceAction sequence(Action... actions) {
        SequenceAction action = action(SequenceAction.class);
        for (Action child : actions) {
            action.addAction(child);
        }
        return action;
    }

    public static RepeatAction forever(Action repeated) {
        RepeatAction action = action(RepeatAction.class);
        action.setAction(repeated);
        return action;
    }

    /** run once */
    public static RunnableAction run(Runnable runnable) {
        RunnableAction action = action(RunnableAction.class);
        action.setRunnable(runnable);
        return action;
    }

    public static VisibleAction hide() {
        VisibleAction action = action(VisibleAction.class);
        action.setVisible(false);
        return action;
    }

    /** fades the colour alpha to the value */
    public static AlphaAction alpha(float alpha, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        AlphaAction action = action(AlphaAction.class);
        action.alpha = alpha;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    public static MoveToAction moveTo(float x, float y, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        MoveToAction action = action(MoveToAction.class);
        action.setPosition(x, y);
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /** tints the colour to the given one */
    public static ColorAction color(Color color, float duration) {
        ColorAction action = action(ColorAction.class);
        action.end.set(color);
        action.duration = duration;
        return action;
    }

    public static ParallelAction parallel(Action... actions) {
        ParallelAction action = action(ParallelAction.class);
        for (Action child : actions) {
            action.addAction(child);
        }
        return action;
    }

    public static MoveByAction moveBy(float amountX, float amountY, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        MoveByAction action = action(MoveByAction.class);
        action.setAmount(amountX, amountY);
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    public static ScaleToAction scaleTo(float x, float y, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        ScaleToAction action = action(ScaleToAction.class);
        action.setScale(x, y);
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }
}
