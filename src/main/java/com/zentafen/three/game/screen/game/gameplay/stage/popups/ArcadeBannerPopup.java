/*
 * Draws a banner from a background strip, a goal icon and a line of goalText rendered glyph by
 * glyph from TextMetrics, all sized by scaleX. Callers set heldId, goalText and goalIcon; draw
 * reads the last two without null checks, so both must be assigned before the banner is drawn.
 * When run as a Runnable, it removes itself, hands heldId back to the stage through
 * releaseAndReset and plays sound 33.
 */
package com.zentafen.three.game.screen.game.gameplay.stage.popups;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.assets.GlyphInfo;
import com.zentafen.three.game.screen.game.gameplay.assets.SoundEffects;
import com.zentafen.three.game.screen.game.gameplay.assets.EntryType;
import com.zentafen.three.game.screen.game.gameplay.assets.TypeOrdinalMap;
import com.zentafen.three.game.screen.game.gameplay.assets.TextMetrics;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.gameplay.util.DrawHelper;

public final class ArcadeBannerPopup extends Actor implements Runnable
{
	public int heldId;
	public String goalText;
	public TextureRegion goalIcon;
	private TextureRegion backgroundRegion;


	public ArcadeBannerPopup()
	{
		setSize(502.0F, 2.0F);
		// With touch disabled, input passes through the banner to the actors beneath it.
		touchable = Touchable.disabled;
		backgroundRegion = GameCore.getInstance().assetLoader.getAtlas("ui").findRegion("ready_go_arcade");
	}

	@Override
	public final void draw(Batch batch, float parentAlpha)
	{
		float x = this.x;
		float y = this.y;
		float scale = this.scaleX;

		DrawHelper.begin(batch);
		batch.setColor(this.color);

		batch.draw(this.backgroundRegion, x, y, 502.0F * scale, 92.0F * scale);

		batch.draw(this.goalIcon, x + 12.0F * scale, y + 4.0F * scale, 82.0F * scale, 83.0F * scale);

		// Glyphs are 20 units tall in the font, drawn at size 14.
		float fontSize = 14.0F * scale / 20.0F;
		CharSequence text = this.goalText;
		float cursorX = x + 104.0F * scale;
		float cursorY = y + 39.0F * scale;
		int align = EntryType.LEFT;
		// Case 1 centres the text on cursorX and case 2 right-aligns it; any other value keeps the
		// left start.
		switch (TypeOrdinalMap.ordinalMap[align - 1])
		{
			case 1:
				cursorX -= TextMetrics.measureWidth(text) * fontSize * 0.5F;
				break;
			case 2:
				cursorX -= TextMetrics.measureWidth(text) * fontSize;
				break;
			default:
				break;
		}

		TextMetrics.loadGlyphs();
		int length = text.length();

		for (int i = 0; i < length; i++)
		{
			char ch = text.charAt(i);
			if (ch == ' ')
			{
				// Example: at scale 1, fontSize is 0.7, so a space advances the cursor by 7.7.
				cursorX += 11.0F * fontSize;
			}
			else
			{
				GlyphInfo glyph = (GlyphInfo)TextMetrics.glyphs.get(ch);
				// Characters with no glyph are skipped without moving the cursor.
				if (glyph != null)
				{
					// Padding shifts the glyph left, and each glyph box is 32 font units tall,
					// starting 4 below the text line.
					float glyphLeft = cursorX - glyph.padding * fontSize;
					float glyphBottom = cursorY - 4.0F * fontSize;
					float glyphWidth = glyph.width * fontSize;
					float glyphHeight = 32.0F * fontSize;
					batch.draw(glyph.region, glyphLeft, glyphBottom, glyphWidth, glyphHeight);
					float advance = glyph.width * fontSize;
					cursorX += advance;
				}
			}
		}

		DrawHelper.end(batch);
	}

	@Override
	public final void run()
	{
		remove();
		GameplayStage.getInstance().releaseAndReset(this.heldId);
		SoundEffects.playSound(33);
	}
}
