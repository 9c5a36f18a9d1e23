package com.zentafen.three.game.screen.game.gameplay.dialogs;

public final class ShowDialogListener extends com.badlogic.gdx.f.a.c.e {
    final DialogBase dialog;

    public ShowDialogListener(DialogBase dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void b() {
        dialog.animateOut();
    }
}
