/*
 * Click handler that closes the dialog it was given, fading it out and removing it from its parent
 * through animateOut.
 */
package com.zentafen.three.game.screen.game.gameplay.dialogs;

public final class ShowDialogListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
    final DialogBase dialog;

    public ShowDialogListener(DialogBase dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void clicked() {
        dialog.animateOut();
    }
}
