// Stand-in for the engine's Android audio (engine-internal; written from the engine contract). Plays nothing.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Audio;

/** Loads sounds from their files (a missing file fails); the sounds are silent. */
final class AndroidAudio implements Audio {
    @Override
    public com.badlogic.gdx.audio.Sound newSound(com.badlogic.gdx.files.FileHandle file) {
        file.readBytes();
        // Silent here, unlike libGDX, which plays the sound.
        return new SilentSound();
    }

    private static final class SilentSound implements com.badlogic.gdx.audio.Sound {
        @Override
        public void play() {
        }

        @Override
        public void loop() {
        }

        @Override
        public void stop() {
        }
    }
}
