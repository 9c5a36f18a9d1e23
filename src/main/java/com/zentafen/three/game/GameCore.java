/*
 * libGDX Game singleton holding the shared services (assets, fonts, sound, settings, screens and
 * the platform bridge) that the rest of the game reads. create starts on LogoScreen; the other
 * services are public fields that this class does not assign. Each render adds the frame delta to
 * every sound clip's elapsed time and ticks the ad timer by whole seconds before drawing the
 * current screen. dispose always frees the batch, frees the asset, font, background and renderer
 * resources only when needsDispose is set, and nulls them all either way.
 */
package com.zentafen.three.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectMap;
import com.zentafen.three.game.resources.AssetLoader;
import com.zentafen.three.game.resources.BitmapFontManager;
import com.zentafen.three.game.resources.SoundClip;
import com.zentafen.three.game.resources.SoundControl;
import com.zentafen.three.game.resources.TextureHolder;
import com.zentafen.three.game.resources.UiStyleProvider;
import com.zentafen.three.game.screen.LogoScreen;
import com.zentafen.three.game.screen.game.gameplay.GameScreen;
import com.zentafen.three.game.screen.game.gameplay.session.LevelController;
import com.zentafen.three.game.screen.world.logic.GameInfo;

import java.util.Iterator;

import lib.screens.manager.core.base.api.BaseScreen;
import lib.screens.manager.core.base.api.ScreenManager;

/**
 * Main class. Manages screens.
 */
public final class GameCore extends Game {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static GameCore instance = new GameCore();

    public static LevelController gameplayState = new LevelController();
    public AssetLoader assetLoader;
    public UiStyleProvider uiStyleProvider;
    public TextureHolder background;
    public SoundControl soundControl;
    public BitmapFontManager fontManager;
    public Settings settings;
    public GameInfo gameInfo;
    public ScreenManager screenManager;
    public com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    public GameScreen gameScreen;
    public BridgeEventListener bridge;
    public com.badlogic.gdx.graphics.glutils.ShapeRenderer renderer;
    public boolean needsDispose;
    public AdWatchTimer adTimer = new AdWatchTimer();
    boolean adShowing;
    public String tag = "Core";
    /**
     * The same map object is handed to the bridge on every trackEvent call.
     */
    private ObjectMap<String, String> trackingParams = new ObjectMap<>();

    public static GameCore getInstance() {
        return instance;
    }

    public final TextureRegion getTextureRegion(String pack, String id) {
        return assetLoader.getRegion(pack, id);
    }

    @Override
    public final void create() {
        Gdx.app.getJavaHeap();
        Gdx.app.log(tag, "Creating Core");
        batch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
        setScreen(new LogoScreen(batch));
    }

    public final void showScreen(Class<? extends BaseScreen> screenClass) {
        screenManager.setScreen(screenClass);
    }

    public final void showScreen(BaseScreen screen) {
        setScreen(screen);
    }

    public final void trackEvent(String category, String action, String label) {
        // The map is cleared and refilled on each call, so a handler that reads it after a later
        // trackEvent sees the newer values.
        trackingParams.clear();
        trackingParams.put("category", category);
        trackingParams.put("action", action);
        trackingParams.put("label", label);
        bridge.onEvent("ga.event", trackingParams);
    }

    @Override
    public final void render() {
        float delta = Gdx.graphics.getDeltaTime();
        if (soundControl != null) {
            Iterator<SoundClip> iterator = soundControl.clips.iterator();
            while (iterator.hasNext()) {
                iterator.next().elapsed += delta;
            }
        }
        if (adTimer != null) {
            AdWatchTimer timer = adTimer;
            timer.elapsedFraction += delta;
            // Carries the remainder: at 60 fps, about 60 frame deltas of 0.0167 make one second,
            // which takes one off remainingSeconds, never below 0; at most one second is counted
            // per frame.
            if (timer.elapsedFraction >= 1) {
                timer.elapsedFraction--;
                if (timer.remainingSeconds > 0) {
                    timer.remainingSeconds--;
                }
            }
        }
        super.render();
    }

    @Override
    public final void dispose() {
        if (batch != null) {
            batch.dispose();
        }
        // Loaded resources are freed only when needsDispose is set, and the flag is cleared
        // afterwards so a second dispose skips them.
        if (needsDispose) {
            if (assetLoader != null) {
                assetLoader.dispose();
            }
            if (fontManager != null) {
                fontManager.dispose();
            }
            if (background != null) {
                background.dispose();
            }
            if (renderer != null) {
                renderer.dispose();
            }
            needsDispose = false;
        }
        batch = null;
        assetLoader = null;
        fontManager = null;
        background = null;
        renderer = null;
    }

    public final Settings getSettings() {
        // Created on first use; Settings opens its preferences through Gdx.app, so the first call
        // needs the libGDX app to exist.
        if (settings == null) {
            settings = new Settings();
        }
        return settings;
    }

    public final void createGameScreen() {
        gameScreen = new GameScreen();
    }
}
