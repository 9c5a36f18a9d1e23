/*
 * Level-select screen that shows 15 levels per page in a 3x5 grid. Levels below the last opened
 * one show their saved stars, the last opened one shows zero stars, and later ones are drawn
 * locked. Only unlocked buttons start a level; the previous and next buttons rebuild the page
 * through showPage. buildScreen turns on arcade mode, adds the background and opens the page
 * holding the last unlocked level.
 */
package com.zentafen.three.game.screen.level;

import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.Settings;
import com.zentafen.three.game.screen.PredefinedFillScreen;
import com.zentafen.three.game.screen.button.ButtonEffects;
import com.zentafen.three.game.screen.game.gameplay.dialogs.DialogBase;
import com.zentafen.three.game.screen.menu.MenuScreen;
import com.zentafen.three.game.screen.world.logic.WorldInfo;

public class PredefinedLevelsScreen extends PredefinedFillScreen {
	
	/**
	 * The page currently on screen; showPage replaces it.
	 */
	private Group pageGroup = null;
	
	/**
	 * Builds an unlocked button from the button image, the level number centred at y 30 and the
	 * stars region at half size centred at y 65. Width comes from the button image and height from
	 * the top of the stars image.
	 */
	private static Group createLevelButton(int level, int stars) {
		// stars picks the stars0 to stars3 region, so any other value throws before the lookup.
		if (stars < 0 || stars > 3) {
			throw new RuntimeException("Stars must must be be between 0 inclusive to 3 inclusive");
		}
		
		Group group = new Group();
		
		Actor btn = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameCore.getInstance().assetLoader.getRegion("levels", "opened_level_btn"));
		group.addActor(btn);
		group.setWidth(btn.width);
		
		com.badlogic.gdx.graphics.g2d.BitmapFont levelFont = GameCore.getInstance().fontManager.getFont("level_num_fnt");
		LabelStyle levelFontStyle = new LabelStyle(levelFont, com.badlogic.gdx.graphics.Color.WHITE);
		
		com.badlogic.gdx.scenes.scene2d.ui.Label label = new com.badlogic.gdx.scenes.scene2d.ui.Label(String.valueOf(level), levelFontStyle);
		label.setFontScale(0.5f);
		label.setSize(label.c_(), label.getPrefHeight());
		label.f_();
		float buttonCenter = btn.width / 2;
		float labelPadding = 0;
		float labelX = buttonCenter - label.width / 2 + labelPadding;
		label.setPosition(labelX, 30);
		
		group.addActor(label);
		
		com.badlogic.gdx.scenes.scene2d.ui.Image starsImg = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameCore.getInstance().assetLoader.getRegion("levels", "stars" + stars));
		float starsScl = 0.5f;
		starsImg.setSize(starsScl * starsImg.c_(), starsScl * starsImg.getPrefHeight());
		float starsX = buttonCenter - starsImg.width / 2 + labelPadding;
		starsImg.setPosition(starsX, 65);
		
		group.addActor(starsImg);
		
		group.setHeight(starsImg.y + starsImg.height);
		
		return group;
	}
	
	public final void showPage(int pageNumber) {
		// Removing the old page first keeps only one page group on screen.
		if (pageGroup != null) pageGroup.remove();
		
		int levelOffset = 1;
		
		pageGroup = new Group();
		addActor(pageGroup);
		
		final int cols = 3;
		final int rows = 5;
		
		// Levels are numbered from 1: page 0 starts at level 1 and page 2 at level 31.
		final int pageLevelOffset = levelOffset + (cols * rows * pageNumber);

		final int lastOpenedLevel = GameCore.getInstance().getSettings().getCurrentLevel();
		
		Group levelsGroup = new Group();

		int level = pageLevelOffset;

        exit: {
		for (int row = 0; row < rows; ++row) {
			for (int col = 0; col < cols; ++col) {
				Group levelBtn = null;
				// Levels before lastOpenedLevel read saved stars under a key built from the world
				// name and the level's index within that world, found by the same walk as in
				// LevelClickListener.
				if (level < lastOpenedLevel) {
					Settings settings = GameCore.getInstance().getSettings();

                    // Получаем мир уровня и номер уровня в нем для сохранения звездочек
                    WorldInfo levelWorld = null;
                    int localLevel = level;
                    for (WorldInfo world : GameCore.getInstance().gameInfo.worlds) {
                        if (localLevel - world.levels.size <= 0) {
                            levelWorld = world;
                            break;
                        }
                        localLevel = localLevel - world.levels.size;
                    }
                    // If the level is past every world, it falls back to world peek() with local
                    // level 0.
                    if (levelWorld == null) {
                        localLevel = 0;
                        levelWorld = GameCore.getInstance().gameInfo.worlds.peek();
                    }
                    String worldName = levelWorld.name;

                    // Теперь используем worldName в ключе сохранения
                    int stars = settings.preferences.getInteger("star-count-" + worldName + "-" + localLevel, 0);

					levelBtn = createLevelButton(level, stars);
				} else if (level == lastOpenedLevel) {
					levelBtn = createLevelButton(level, 0);
				} else {
					levelBtn = new Group();
					
					Actor btn = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameCore.getInstance().assetLoader.getRegion("levels", "locked_level_btn"));
					levelBtn.addActor(btn);
					levelBtn.setWidth(btn.width);
					
					com.badlogic.gdx.scenes.scene2d.ui.Image starsImg = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameCore.getInstance().assetLoader.getRegion("levels", "stars0"));
					float starsScl = 0.5f;
					starsImg.setSize(starsScl * starsImg.c_(), starsScl * starsImg.getPrefHeight());
					float starsX = btn.width / 2 - starsImg.width / 2 + 0;
					starsImg.setPosition(starsX, 65);
					
					levelBtn.addActor(starsImg);
					
					levelBtn.setHeight(starsImg.y + starsImg.height);
				}
				
				// Buttons step right by width plus 30 and down by height plus 10 from
				// levelsGroup's origin, so row 0 is the top row.
				levelBtn.setX(col * (levelBtn.width + 30));
				levelBtn.setY(-row * (levelBtn.height + 10));
				levelsGroup.addActor(levelBtn);
                
                ButtonEffects.attachEffects(levelBtn);
                // Locked buttons still get the effects but no click listener.
                if (level <= lastOpenedLevel) levelBtn.addListener(new LevelClickListener(level));
                
                // The labelled block leaves both loops after the last level, so the final page can
                // be partial: with 40 levels, page 2 shows 31 to 40.
                if (level >= GameCore.getInstance().gameInfo.getLevelCount()) {
                	break exit;
                }
                ++level;
			}
		}
        }
        
        levelsGroup.setPosition(77, 620);
        pageGroup.addActor(levelsGroup);
        
        if (pageNumber > 0) {
        	com.badlogic.gdx.scenes.scene2d.ui.Image prevBtn = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameCore.getInstance().assetLoader.getRegion("levels", "prev_page_btn"));
    		prevBtn.setPosition(65, 120);
    		prevBtn.h();
    		
            ButtonEffects.attachEffects(prevBtn);
            prevBtn.addListener(new PrevPageListener(this, pageNumber));
    		
    		pageGroup.addActor(prevBtn);
        }
        
        // Next appears only when the next page's first level exists: with 40 levels, pages 0 and 1
        // qualify since 1 and 16 are at most 25, while page 2 starting at 31 does not.
        if (pageLevelOffset <= GameCore.getInstance().gameInfo.getLevelCount() - (cols * rows)) {
        	com.badlogic.gdx.scenes.scene2d.ui.Image nextBtn = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameCore.getInstance().assetLoader.getRegion("levels", "next_page_btn"));
    		nextBtn.setPosition(255, 120);
    		nextBtn.h();
    		
    		ButtonEffects.attachEffects(nextBtn);
            nextBtn.addListener(new NextPageListener(this, pageNumber));
    		
    		pageGroup.addActor(nextBtn);
        }
	}
	
	@Override
	public final void buildScreen() {
		GameCore.getInstance().getSettings().setArcadeMode(true);
		
		Actor backImg = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameCore.getInstance().assetLoader.getRegion("backgrounds", "levels_bg"));
		// Centres the background image on the point (240, 400).
		backImg.setPosition(240 - backImg.width / 2, 400 - backImg.height / 2);
		addActor(backImg);

		// Subtracting one turns the current level into a 0-based index; when that index is past
		// the last level it is pulled back by one, so with 40 levels and current level 41 it
		// becomes 39, on page 2.
		int lastUnlockedLevel = GameCore.getInstance().getSettings().getCurrentLevel() - 1;
		final int playableLevelsCount = GameCore.getInstance().gameInfo.getLevelCount();
		if (lastUnlockedLevel > playableLevelsCount - 1) {
			lastUnlockedLevel--;
		}
		// 15 matches cols times rows in showPage; index 15, which is level 16, lands on page 1.
		final int lastPageNumber = lastUnlockedLevel / 15;
		showPage(lastPageNumber);
	}

	@Override
	public final void onBackPressed() {
		// The stage root's last child is drawn on top; if it is a dialog, back animates that
		// dialog out instead of leaving the screen.
		if (getStage().root.children.peek() instanceof DialogBase) {
			((DialogBase)getStage().root.children.peek()).animateOut();
		} else {
			GameCore.getInstance().showScreen(MenuScreen.class);
		}
	}
}
