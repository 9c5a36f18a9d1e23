/*
 * Height of an arc at a time: velocity·time minus 960·time².
 */
package com.zentafen.three.game.screen.game.gameplay.util;

public final class Gravity {

    public static float arcHeight(float velocity, float time) {
        return velocity * time + -960.0f * time * time;
    }
}
