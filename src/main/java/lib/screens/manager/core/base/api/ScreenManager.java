package lib.screens.manager.core.base.api;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Makes screens by class on the shared batch and sets them on the game.
 */
public final class ScreenManager
{
    private final Game game;
    private final SpriteBatch batch;

    public ScreenManager( Game game, SpriteBatch batch )
    {
        this.game = game;
        this.batch = batch;
    }

    /**
     * Every call makes a fresh screen, so it is built from the current settings. The screen it
     * replaces is disposed if it is a BaseScreen, whether it was set here or directly on the game.
     */
    public final void setScreen( Class<? extends BaseScreen> screenClass )
    {
        BaseScreen screen;
        try
        {
            // The class needs an accessible no-argument constructor. An abstract class or a
            // missing constructor fails here as a RuntimeException.
            screen = screenClass.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException ex)
        {
            throw new RuntimeException("Cannot create " + screenClass.getName(), ex);
        }
        // The stage must exist before buildScreen, because buildScreen adds actors to it.
        screen.initStage(batch).buildScreen();

        // The old screen is read before setScreen, so the game hides it first and it is disposed
        // only after the new one is shown.
        Screen previous = game.getScreen();
        game.setScreen(screen);
        // instanceof is false for null, so the first screen set disposes nothing.
        if (previous instanceof BaseScreen)
        {
            ((BaseScreen) previous).dispose();
        }
    }
}
