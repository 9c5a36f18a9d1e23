/*
 * Analytics tracker kinds; Analytics.getTracker can only build APP.
 */
package com.zentafen.three.game;

public enum TrackerTarget {
    APP
}
