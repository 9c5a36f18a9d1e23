/*
 * Builds a full-screen swipeable tutorial. Four tutorial regions become page images laid side by
 * side in one strip, and the strip sits in a SnapScrollPane whose cell size is one page width. A
 * non-touchable overlay image is added last, so it draws above the pages.
 */
package com.zentafen.three.game.screen.help;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.zentafen.three.game.GameCore;

public final class HelpPagesGroup extends Group {

    private Array<TextureRegion> regions = new Array<TextureRegion>();

    public HelpPagesGroup() {
        addPageRegion("1");
        addPageRegion("2");
        addPageRegion("3");
        addPageRegion("4");
        
        // This must run before the code below reads width and height, which size the pages and the
        // strip.
        setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        
        SnapScrollPane snapPane = new SnapScrollPane();
        // Snapping lands on page edges because each page is exactly one width wide.
        snapPane.cellSize = width;
        
        Group pageStrip = new Group();
        // The strip spans every page, e.g. 4 x 480 = 1920 wide on a 480-wide screen.
        pageStrip.setSize(regions.size * width, height);
      
        for (int i = 0; i < regions.size; i++) {
        	com.badlogic.gdx.scenes.scene2d.ui.Image pageImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(regions.get(i));
            pageImage.setSize(width, height);
        	pageImage.setScaling(Scaling.fit);
        	pageImage.align = 3;
            pageImage.setX(i * width);
            pageStrip.addActor(pageImage);
        }
        
        snapPane.scrollPane.setActor(pageStrip);
        snapPane.setSize(width, height);
        addActor(snapPane);
        
        com.badlogic.gdx.scenes.scene2d.ui.Image backImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameCore.getInstance().getTextureRegion("tutorial", "help-back"));
        // Touch is disabled so drags pass through to the scroll pane beneath.
        backImage.touchable = Touchable.disabled;
        backImage.setSize(width, height);
        backImage.align = 3;
        addActor(backImage);
    }

    private void addPageRegion(String name) {
    	regions.add(GameCore.getInstance().getTextureRegion("tutorial", name));
    }
}
