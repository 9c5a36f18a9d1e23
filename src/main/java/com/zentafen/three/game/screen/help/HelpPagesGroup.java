package com.zentafen.three.game.screen.help;

import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.ah;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.zentafen.three.game.GameCore;

/**
 * Full-screen pages laid side by side in one strip inside a snapping scroll pane, with a
 * non-touchable frame image over them.
 */
public final class HelpPagesGroup extends e {

    private Array<ah> regions = new Array<ah>();

    public HelpPagesGroup() {
        addPageRegion("1");
        addPageRegion("2");
        addPageRegion("3");
        addPageRegion("4");
        
        c(Gdx.b.getWidth(), Gdx.b.getHeight());
        
        SnapScrollPane snapPane = new SnapScrollPane();
        // The snap step equals one page width, so every snap lands on a page edge.
        snapPane.cellSize = width;
        
        e pageStrip = new e();
        // The strip is as wide as all pages together; four pages on a 480 screen give 1920.
        pageStrip.c(regions.b * width, height);
      
        for (int i = 0; i < regions.b; i++) {
        	com.badlogic.gdx.scenes.scene2d.ui.Image pageImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(regions.get(i));
            pageImage.c(width, height);
        	pageImage.setScaling(Scaling.fit);
        	pageImage.align = 3;
            // Each page is shifted by one screen width per index.
            pageImage.b(i * width);
            pageStrip.b(pageImage);
        }
        
        snapPane.scrollPane.setActor(pageStrip);
        snapPane.c(width, height);
        b(snapPane);
        
        com.badlogic.gdx.scenes.scene2d.ui.Image backImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameCore.getInstance().getTextureRegion("tutorial", "help-back"));
        // The frame image takes no touch input, so drags reach the scroll pane below it.
        backImage.touchable$6af6016b = Touchable.disabled;
        backImage.c(width, height);
        backImage.align = 3;
        b(backImage);
    }

    private void addPageRegion(String name) {
    	regions.add(GameCore.getInstance().getTextureRegion("tutorial", name));
    }
}
