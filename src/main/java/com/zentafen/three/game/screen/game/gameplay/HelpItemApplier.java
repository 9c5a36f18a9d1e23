/*
 * Runnable that applies a HelpItemDef to the screen's help layer. It turns the disallowed and
 * visible cell pairs into rectangles through HelpLayer.cellRect and rebuilds a mask that covers
 * the screen except the visible rectangles. It then swaps the layer's images for ones built from
 * the definition and fades the layer in. Every list is replaced rather than merged, so each run
 * leaves only the new definition's state.
 */
package com.zentafen.three.game.screen.game.gameplay;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.util.help.HelpImageDef;
import com.zentafen.three.game.screen.game.gameplay.util.help.HelpItemDef;
import com.zentafen.three.game.screen.game.gameplay.util.help.HelpLayer;

final class HelpItemApplier implements Runnable {
    final GameScreen screen;
    final HelpItemDef def;

    HelpItemApplier(GameScreen gameScreen, HelpItemDef helpItemDef) {
        this.screen = gameScreen;
        this.def = helpItemDef;
    }

    @Override
    public final void run() {
        HelpLayer layer = this.screen.helpLayer;
        int[][] disallowedCells = this.def.disallowedCells;
        layer.disallowedRects = new Rectangle[disallowedCells.length];
        for (int i = 0; i < disallowedCells.length; i++) {
            layer.disallowedRects[i] = HelpLayer.cellRect(disallowedCells[i][0], disallowedCells[i][1]);
        }

        int[][] visibleCells = this.def.visibleCells;
        Rectangle[] visibleRects = new Rectangle[visibleCells.length];
        for (int i = 0; i < visibleCells.length; i++) {
            visibleRects[i] = HelpLayer.cellRect(visibleCells[i][0], visibleCells[i][1]);
        }
        layer.visibleRects = visibleRects;
        layer.maskRects.clear();
        // The mask starts as one rectangle spanning the full Gdx.graphics width and height.
        layer.maskRects.add(new Rectangle(0.0f, 0.0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
        // Cut every visible rectangle out of the mask, keeping the pieces around it
        Array<Rectangle> pieces = new Array<>();
        for (Rectangle visible : visibleRects) {
            // Only the rectangles that existed before this visible rectangle are tested. New
            // pieces wait in pieces and are appended after the pass, so they are not split again
            // by the same cut.
            int count = layer.maskRects.size;
            for (int i = 0; i < count; i++) {
                Rectangle mask = layer.maskRects.get(i);
                float maskX = mask.x;
                float maskY = mask.y;
                float maskWidth = mask.width;
                float maskHeight = mask.height;
                float maskRight = maskX + maskWidth;
                float maskTop = maskY + maskHeight;
                float cutX = visible.x;
                float cutY = visible.y;
                float cutWidth = visible.width;
                float cutHeight = visible.height;
                float cutRight = cutX + cutWidth;
                float cutTop = cutY + cutHeight;
                // The comparisons are strict, so a rectangle that only shares an edge with the cut
                // is left whole.
                if (maskX < cutRight && cutX < maskRight && maskY < cutTop && cutY < maskTop) {
                    layer.maskRects.removeIndex(i);
                    // Stepping back makes the loop examine the element that now sits at this
                    // index, and the lower count keeps it within the original entries.
                    i--;
                    count--;
                    // The cut is clipped to the mask so that no piece extends outside the
                    // rectangle being split.
                    if (cutX < maskX) {
                        cutX = maskX;
                    }
                    if (cutRight > maskRight) {
                        cutRight = maskRight;
                    }
                    if (cutY < maskY) {
                        cutHeight = cutTop - maskY;
                        cutY = maskY;
                    }
                    if (cutTop > maskTop) {
                        cutHeight = maskTop - cutY;
                        cutTop = maskTop;
                    }
                    // The strips below and above span the mask's full width, while the left and
                    // right strips span only the clipped cut height, so no two pieces overlap.
                    // Example: cutting a 480x800 screen by (100,200,60,60) gives (0,0,480,200),
                    // (0,260,480,540), (0,200,100,60) and (160,200,320,60).
                    if (cutY > maskY) {
                        pieces.add(new Rectangle(maskX, maskY, maskWidth, cutY - maskY));
                    }
                    if (cutTop < maskTop) {
                        pieces.add(new Rectangle(maskX, cutTop, maskWidth, maskTop - cutTop));
                    }
                    if (cutX > maskX) {
                        pieces.add(new Rectangle(maskX, cutY, cutX - maskX, cutHeight));
                    }
                    if (cutRight < maskRight) {
                        pieces.add(new Rectangle(cutRight, cutY, maskRight - cutRight, cutHeight));
                    }
                }
            }
            layer.maskRects.addAll(pieces);
            pieces.clear();
        }

        HelpImageDef[] images = this.def.images;
        // Old images are detached from the stage before the list is cleared, so they do not stay
        // on screen.
        for (Image oldImage : layer.images) {
            oldImage.remove();
        }
        layer.images.clear();
        for (HelpImageDef helpImageDef : images) {
            Image image = new Image(GameCore.getInstance().getTextureRegion(helpImageDef.atlas, helpImageDef.region));
            image.setScaling(Scaling.fit);
            // Width and height are both fractions of the layer width, while the y position is a
            // fraction of the layer height. Scaling.fit keeps the region's aspect ratio inside
            // that box.
            image.setSize(layer.width * helpImageDef.percentWidth, layer.width * helpImageDef.percentHeight);
            image.setPosition(layer.width * helpImageDef.percentX, helpImageDef.percentY * layer.height);
            layer.images.add(image);
            layer.addActor(image);
        }
        this.screen.helpLayer.fadeIn(0.5f);
    }
}
