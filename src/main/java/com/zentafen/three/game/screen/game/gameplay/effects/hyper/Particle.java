/*
 * Particle state; a negative age hides it, and kind 0 draws big.
 */
package com.zentafen.three.game.screen.game.gameplay.effects.hyper;

public class Particle {
    public float age, duration;
    public float positionX, positionY;
    public int kind;
}
