/*
 * Single entry point from game code to the platform: events are named and carry optional string
 * arguments, and send and sendCommand both just forward to onEvent.
 */
package com.zentafen.three.game;

import com.badlogic.gdx.utils.ObjectMap;

public interface BridgeEventListener {
    void onEvent(String eventName, ObjectMap<String, String> eventArgs);

    default void send(String eventName, ObjectMap<String, String> eventArgs) {
        onEvent(eventName, eventArgs);
    }

    default void sendCommand(String eventName, ObjectMap<String, String> eventArgs) {
        onEvent(eventName, eventArgs);
    }
}
