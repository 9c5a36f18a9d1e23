/*
 * Builds a full-screen modal: a dimmed white nine-patch spans the screen, and a centred panel
 * group holds the dialog background, to which subclasses add their own actors. The constructor
 * sizes everything from the current screen dimensions and starts a 0.2 s fade-in. setIcon places a
 * title image near the top of the panel, and animateOut fades the dialog out and then detaches it
 * from its parent.
 */
package com.zentafen.three.game.screen.game.gameplay.dialogs;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;
import com.zentafen.three.game.GameCore;

public class DialogBase extends com.badlogic.gdx.scenes.scene2d.Group {
    /**
     * Fit-scaled to the panel size; a subclass that swaps its drawable or resizes the panel must
     * resize it to match.
     */
    protected com.badlogic.gdx.scenes.scene2d.ui.Image backgroundImage;
    public com.badlogic.gdx.scenes.scene2d.Group panel;

    protected com.badlogic.gdx.scenes.scene2d.ui.Image iconImage;

    public DialogBase() {
        name = "dialog";

        setSize(com.badlogic.gdx.Gdx.graphics.getWidth(), com.badlogic.gdx.Gdx.graphics.getHeight());

        com.badlogic.gdx.graphics.g2d.NinePatch bg = new com.badlogic.gdx.graphics.g2d.NinePatch(
                GameCore.getInstance().getTextureRegion("common", "white-quad"), 3, 3, 3, 3);

        com.badlogic.gdx.scenes.scene2d.ui.Image dimmer = new com.badlogic.gdx.scenes.scene2d.ui.Image(bg);
        dimmer.setSize(width, height);
        dimmer.i(0.5f);
        addActor(dimmer);

        panel = new com.badlogic.gdx.scenes.scene2d.Group();
        // The panel is 95% of screen width and 1.15 times that tall, so a 480-wide screen gives
        // 456 by 524.4; align 1 centres it on the middle of the screen.
        float panelW = com.badlogic.gdx.Gdx.graphics.getWidth() * 0.95f;
        panel.setSize(panelW, 1.15f * panelW);
        panel.setPosition(width / 2.0f, height / 2.0f, 1);
        addActor(panel);

        backgroundImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameCore.getInstance().getTextureRegion("ui", "dialog"));
        backgroundImage.setScaling(Scaling.fit);
        backgroundImage.setSize(panel.width, panel.height);
        panel.addActor(backgroundImage);

        // With transform off, children are drawn without the group's own matrix, so scale or
        // rotation set on the dialog itself is not applied.
        transform = false;
        visible = false;
        // Alpha starts at 0 and the action raises it to 1 over 0.2 s, fading the whole dialog in
        // as the stage acts.
        color.a = 0.0f;
        visible = true;
        addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1.0f, 0.2f, null));
    }

    public final void setIcon(TextureRegion icon) {
        iconImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(icon);
        // With touch disabled, taps on the icon pass through to actors beneath it.
        iconImage.touchable = Touchable.disabled;
        iconImage.setScaling(Scaling.fit);
        iconImage.align = 1;
        // The icon strip is full panel width and 6% of panel height, with its top at 96%, so it
        // spans 90% to 96%; for a 524.4-tall panel that is y 471.96 to 503.42. Each call adds
        // another image, and iconImage keeps only the latest.
        iconImage.setSize(panel.width, panel.height * 0.06f);
        iconImage.h();
        iconImage.setY(panel.height * 0.96f - iconImage.height);
        iconImage.setX(panel.width * 0.5f - iconImage.width / 2.0f);
        panel.addActor(iconImage);
    }

    public final void animateOut() {
        // Fades to transparent over 0.2 s, then the remove action detaches the dialog from its
        // parent, so it must be added again to be shown.
        addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.0f, 0.2f, null),
                com.badlogic.gdx.scenes.scene2d.actions.Actions.action(com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction.class)
        ));
    }
}
