package com.zentafen.three.game;

import com.badlogic.gdx.utils.am;

public interface BridgeEventListener {
    void onEvent(String eventName, am<String, String> eventArgs);
}
