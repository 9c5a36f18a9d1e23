// Stand-in for the engine's action factory under its short name (written from this game's callers).
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.VisibleAction;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/**
 * Static factories for actions. Every action handed out comes from its pool and goes back there
 * once it is done and detached.
 */
public class a_2 {

    /** obtains a pooled action of the class */
    public static <T extends Action> T a(Class<T> type) {
        return Action.obtainPooled(type);
    }

    /** delay */
    public static DelayAction a(float duration) {
        DelayAction action = a(DelayAction.class);
        action.setDuration(duration);
        return action;
    }

    /** delay, then the action */
    public static DelayAction a(float duration, Action delayed) {
        DelayAction action = a(DelayAction.class);
        action.setDuration(duration);
        action.setAction(delayed);
        return action;
    }

    /** sequence */
    public static SequenceAction a(Action... actions) {
        SequenceAction action = a(SequenceAction.class);
        for (Action child : actions) {
            action.addAction(child);
        }
        return action;
    }

    /** forever */
    public static RepeatAction a(Action repeated) {
        RepeatAction action = a(RepeatAction.class);
        action.setAction(repeated);
        return action;
    }

    /** run once */
    public static RunnableAction a(Runnable runnable) {
        RunnableAction action = a(RunnableAction.class);
        action.setRunnable(runnable);
        return action;
    }

    /** hide */
    public static VisibleAction a() {
        VisibleAction action = a(VisibleAction.class);
        action.setVisible(false);
        return action;
    }

    /** alpha: fades the colour alpha to the value */
    public static AlphaAction a(float alpha, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        AlphaAction action = a(AlphaAction.class);
        action.alpha = alpha;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /** moveTo */
    public static MoveToAction a(float x, float y, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        MoveToAction action = a(MoveToAction.class);
        action.setPosition(x, y);
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /** color: tints the colour to the given one */
    public static ColorAction a(Color color, float duration) {
        ColorAction action = a(ColorAction.class);
        action.end.set(color);
        action.duration = duration;
        return action;
    }

    /** parallel */
    public static ParallelAction b(Action... actions) {
        ParallelAction action = a(ParallelAction.class);
        for (Action child : actions) {
            action.addAction(child);
        }
        return action;
    }

    /** moveBy */
    public static MoveByAction b(float amountX, float amountY, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        MoveByAction action = a(MoveByAction.class);
        action.setAmount(amountX, amountY);
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /** scaleTo */
    public static ScaleToAction c(float x, float y, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        ScaleToAction action = a(ScaleToAction.class);
        action.setScale(x, y);
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }
}
