package com.zentafen.three.game;

import com.badlogic.gdx.utils.am;

public interface BridgeEventListener {
    void onEvent(String eventName, am<String, String> eventArgs);

    default void send(String eventName, am<String, String> eventArgs) {
        onEvent(eventName, eventArgs);
    }

    default void sendCommand(String eventName, am<String, String> eventArgs) {
        onEvent(eventName, eventArgs);
    }
}
