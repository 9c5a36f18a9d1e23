package lib.screens.manager.core.base.api;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.zentafen.three.game.screen.BackKeyListener;

/**
 * Screen with one stage of its own. The ScreenManager builds the stage with the shared batch, then
 * calls buildScreen; a screen made directly sets its batch and builds itself.
 */
public abstract class BaseScreen implements Screen
{
    /**
     * Null until initStage runs. Every method that touches the stage needs initStage first.
     */
    protected Stage stage;

    /**
     * Makes the stage on the given batch; back and escape keys on it go to onBackPressed.
     */
    public BaseScreen initStage( SpriteBatch batch )
    {
        // A ScreenViewport maps one world unit to one pixel, so stage coordinates are screen
        // pixels.
        stage = new Stage(new com.badlogic.gdx.utils.viewport.ScreenViewport(new OrthographicCamera()), batch);
        // The listener sits on the stage, so back reaches onBackPressed only while show has made
        // this stage the input processor.
        stage.addListener( new BackKeyListener( this ) );
        return this;
    }

    public final void setBatch( SpriteBatch batch )
    {
        initStage(batch);
    }

    /**
     * Adds the screen's actors; runs once, after the stage exists.
     */
    public abstract void buildScreen();

    public abstract void onBackPressed();

    public Stage getStage()
    {
        return stage;
    }

    /**
     * Returns the same stage as getStage. Unlike getStage, it cannot be overridden.
     */
    public final Stage getRootStage()
    {
        return stage;
    }

    public final void addActor( Actor actor )
    {
        stage.addActor(actor);
    }

    /**
     * A dialog is added as the stage's last actor, so it is drawn last and is hit first.
     */
    public final void showDialog( Actor dialog )
    {
        addActor(dialog);
    }

    /**
     * The first actor with this name, searching the stage's groups depth first; null if none.
     */
    public final Actor findActor( String name )
    {
        // Direct children of a group are checked before any deeper actor. A match near the root
        // therefore wins over a deeper one with the same name.
        return findActor(stage.root, name);
    }

    private static Actor findActor( Group group, String name )
    {
        for (int i = 0; i < group.children.size; i++)
        {
            Actor child = group.children.get(i);
            // A child whose name is null never matches, but a null name argument throws.
            if (name.equals(child.name))
                return child;
        }
        // The second pass descends in child order. The first group that holds a match decides the
        // result.
        for (int i = 0; i < group.children.size; i++)
        {
            Object child = group.children.get(i);
            if (child instanceof Group)
            {
                Actor found = findActor((Group) child, name);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /**
     * Runs the runnable at the start of the next frame.
     */
    public final void post( Runnable runnable )
    {
        // Posted runnables run on the render thread, so this may be called from another thread.
        Gdx.app.postRunnable(runnable);
    }

    /**
     * Runs the runnable after the given seconds of game time.
     */
    public final void postDelayed( float delaySec, final Runnable runnable )
    {
        // Each call schedules a new Task, so the same runnable can be pending more than once.
        Timer.schedule(new Task()
        {
            @Override
            public void run()
            {
                runnable.run();
            }
        }, delaySec);
    }

    /**
     * Input goes to this screen's stage while it is shown.
     */
    @Override
    public void show()
    {
        // Only one input processor is active at a time, so the screen shown last takes the input.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide()
    {
    }

    @Override
    public void render( float delta )
    {
        // color and depth buffer bits
        Gdx.gl20.glClearColor(0, 0, 0, 1);
        // 0x4000 | 0x100 = 16640.
        Gdx.gl.glClear(16640);

        // act runs before draw, so each frame shows the state after that frame's actions.
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize( int width, int height )
    {
        // Passing true centres the camera on the new size, which keeps the origin at the
        // bottom-left.
        stage.viewport.update(width, height, true);
    }

    @Override
    public void pause()
    {
    }

    /**
     * Gives the input back to the screen, as a paused screen may have taken it away.
     */
    @Override
    public void resume()
    {
        show();
    }

    public void dispose()
    {
        // The stage was given the batch rather than making its own, so disposing it leaves the
        // shared batch open.
        stage.dispose();
    }
}
