/*
 * Loads the gameplay sounds, glyph tables and texture regions into static holder fields in a
 * single call to loadAssets, and gameplay classes then read those fields. Sounds and both glyph
 * tables come first, then tile animations, effect animations, and wall, border, goal and limit-bar
 * regions, mostly from the "game" atlas and partly from the "effect" atlas. Some holders fetch
 * their own assets through their own load methods, while the rest get fields assigned straight
 * from atlas lookups. The fields are only usable after loadAssets has run with the atlases already
 * available from GameCore's asset loader.
 */
package com.zentafen.three.game.screen.game.gameplay.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.utils.IntMap;
import com.zentafen.three.game.GameCore;

public final class AssetLoader {

    /**
     * Must run before any of the fields it fills are read; calling it again rebuilds the glyph
     * maps and assigns the fields again from fresh lookups.
     */
    public static void loadAssets() {
        // Sounds go first; registerSounds fills the id-to-name table and fetches each Sound from
        // GameCore's asset loader.
        SoundEffects.registerSounds();
        TextMetrics.loadGlyphs();
        // The map must exist before the addGlyph calls below, since addGlyph puts straight into it
        // and would throw on a null map; the byte 0 is widened to the int initial capacity.
        NumberGlyphs.numberGlyphs = new IntMap<NumberGlyphInfo>((byte) 0);
        final TextureAtlas atlas = GameCore.getInstance().assetLoader.getAtlas("game");
        // Arguments after the region name are height, width and padding in that order, so '0' gets
        // height 28, width 26 and padding 1.
        NumberGlyphs.addGlyph('0', atlas, "0_num", 28.0f, 26.0f, 1.0f);
        NumberGlyphs.addGlyph('1', atlas, "1_num", 21.0f, 18.0f, 1.0f);
        NumberGlyphs.addGlyph('2', atlas, "2_num", 24.0f, 22.0f, 1.0f);
        NumberGlyphs.addGlyph('3', atlas, "3_num", 25.0f, 23.0f, 1.0f);
        NumberGlyphs.addGlyph('4', atlas, "4_num", 26.0f, 24.0f, 1.0f);
        NumberGlyphs.addGlyph('5', atlas, "5_num", 25.0f, 22.0f, 1.0f);
        NumberGlyphs.addGlyph('6', atlas, "6_num", 25.0f, 23.0f, 1.0f);
        NumberGlyphs.addGlyph('7', atlas, "7_num", 24.0f, 22.0f, 1.0f);
        NumberGlyphs.addGlyph('8', atlas, "8_num", 26.0f, 25.0f, 1.0f);
        NumberGlyphs.addGlyph('9', atlas, "9_num", 25.0f, 23.5f, 1.0f);
        // Punctuation entries carry zero or negative padding, -1 for the comma here, while '/'
        // gets 2; each char key is widened to an int in the map.
        NumberGlyphs.addGlyph(',', atlas, "comma_num", 11.0f, 12.0f, -1.0f);
        NumberGlyphs.addGlyph('.', atlas, "period_num", 12.0f, 12.0f, 0.0f);
        NumberGlyphs.addGlyph('-', atlas, "minus_num", 13.0f, 14.0f, -1.0f);
        NumberGlyphs.addGlyph(':', atlas, "colon_num", 11.0f, 12.0f, -1.0f);
        NumberGlyphs.addGlyph('/', atlas, "slash_num", 14.0f, 11.0f, 2.0f);
        NumberGlyphs.addGlyph('$', atlas, "dollar_num", 17.0f, 17.0f, 0.0f);

        // The tile holder keeps the atlas itself as well as the five looping animations built from
        // it.
        com.zentafen.three.game.screen.game.gameplay.tile.TileRegions.skin = GameCore.getInstance().assetLoader.getAtlas("game");
        // Each animation plays its regions in index order, moving on after each frame duration in
        // seconds (0.1 here, so ten frames would cycle once per second), and wraps around because
        // of PlayMode.LOOP.
        com.zentafen.three.game.screen.game.gameplay.tile.TileRegions.regionStripe = new Animation(0.1f, com.zentafen.three.game.screen.game.gameplay.tile.TileRegions.skin.findRegions("cracker_fx"), PlayMode.LOOP);
        com.zentafen.three.game.screen.game.gameplay.tile.TileRegions.regionBomb = new Animation(0.06f, com.zentafen.three.game.screen.game.gameplay.tile.TileRegions.skin.findRegions("flame_fx"), PlayMode.LOOP);
        com.zentafen.three.game.screen.game.gameplay.tile.TileRegions.regionColor = new Animation(0.08f, com.zentafen.three.game.screen.game.gameplay.tile.TileRegions.skin.findRegions("lightning_fx"), PlayMode.LOOP);
        com.zentafen.three.game.screen.game.gameplay.tile.TileRegions.regionSpark = new Animation(0.08f, com.zentafen.three.game.screen.game.gameplay.tile.TileRegions.skin.findRegions("object1_fx"), PlayMode.LOOP);
        com.zentafen.three.game.screen.game.gameplay.tile.TileRegions.regionFrame = new Animation(0.08f, com.zentafen.three.game.screen.game.gameplay.tile.TileRegions.skin.findRegions("object2_fx"), PlayMode.LOOP);


        com.zentafen.three.game.screen.game.gameplay.effect.burst.FragmentAtlas.load();
        com.zentafen.three.game.screen.game.gameplay.board2.MatchEffects.load();
        final TextureAtlas comboAtlas = GameCore.getInstance().assetLoader.getAtlas("game");
        // findRegions returns every region with this name, ordered from smallest to largest atlas
        // index, so the digit frames keep that order.
        com.zentafen.three.game.screen.game.gameplay.effects.combo.FontAssets.digitRegions = comboAtlas.findRegions("combo_num");
        com.zentafen.three.game.screen.game.gameplay.effects.combo.FontAssets.separatorRegion = comboAtlas.findRegion("combos");
        com.zentafen.three.game.screen.game.gameplay.effects.praise.PraiseRegions.loadTextures();
        com.zentafen.three.game.screen.game.gameplay.effect.score.DigitFragments.digits = GameCore.getInstance().assetLoader.getAtlas("game").findRegions("float_score");
        // Built without a play mode, so this animation and the effect animations below use
        // Animation's default NORMAL mode, which holds the last frame instead of looping.
        com.zentafen.three.game.screen.game.gameplay.effects.column.HighlightAssets.explosion = new Animation(0.05f, GameCore.getInstance().assetLoader.getAtlas("effect").findRegions("explosion"));
        final TextureAtlas flameAtlas = GameCore.getInstance().assetLoader.getAtlas("effect");
        // The flame and lightning pairs come from the "effect" atlas, each as a base strip plus an
        // "x" strip with the same 0.05 s frame time.
        com.zentafen.three.game.screen.game.gameplay.effects.glow.GlowAssets.glowStart = new Animation(0.05f, flameAtlas.findRegions("effect_flame"));
        com.zentafen.three.game.screen.game.gameplay.effects.glow.GlowAssets.glowEnd = new Animation(0.05f, flameAtlas.findRegions("effect_flamex"));
        final TextureAtlas lightningAtlas = GameCore.getInstance().assetLoader.getAtlas("effect");
        com.zentafen.three.game.screen.game.gameplay.effect.trail.TrailRegions.horizontalTrail = new Animation(0.05f, lightningAtlas.findRegions("effect_lightning"));
        com.zentafen.three.game.screen.game.gameplay.effect.trail.TrailRegions.verticalTrail = new Animation(0.05f, lightningAtlas.findRegions("effect_lightningx"));
        final TextureAtlas wallAtlas = GameCore.getInstance().assetLoader.getAtlas("game");
        com.zentafen.three.game.screen.game.gameplay.walls.WallTextures.verticalWall = wallAtlas.findRegion("wall_v");
        com.zentafen.three.game.screen.game.gameplay.walls.WallTextures.horizontalWall = wallAtlas.findRegion("wall_h");
        final TextureAtlas borderAtlas = GameCore.getInstance().assetLoader.getAtlas("game");
        // Each field takes the border region named on its right.
        com.zentafen.three.game.screen.game.gameplay.edges.EdgeTextures.borderTop = borderAtlas.findRegion("border_t");
        com.zentafen.three.game.screen.game.gameplay.edges.EdgeTextures.borderBottom = borderAtlas.findRegion("border_b");
        com.zentafen.three.game.screen.game.gameplay.edges.EdgeTextures.borderLeft = borderAtlas.findRegion("border_l");
        com.zentafen.three.game.screen.game.gameplay.edges.EdgeTextures.borderRight = borderAtlas.findRegion("border_r");
        com.zentafen.three.game.screen.game.gameplay.edges.EdgeTextures.borderTopLeft = borderAtlas.findRegion("border_tl");
        com.zentafen.three.game.screen.game.gameplay.edges.EdgeTextures.borderTopRight = borderAtlas.findRegion("border_tr");
        com.zentafen.three.game.screen.game.gameplay.edges.EdgeTextures.borderBottomLeft = borderAtlas.findRegion("border_bl");
        com.zentafen.three.game.screen.game.gameplay.edges.EdgeTextures.borderBottomRight = borderAtlas.findRegion("border_br");
        com.zentafen.three.game.screen.game.gameplay.edges.EdgeTextures.borderOutTopLeft = borderAtlas.findRegion("border_out_tl");
        com.zentafen.three.game.screen.game.gameplay.edges.EdgeTextures.borderOutTopRight = borderAtlas.findRegion("border_out_tr");
        com.zentafen.three.game.screen.game.gameplay.edges.EdgeTextures.borderOutBottomLeft = borderAtlas.findRegion("border_out_bl");
        com.zentafen.three.game.screen.game.gameplay.edges.EdgeTextures.borderOutBottomRight = borderAtlas.findRegion("border_out_br");

        com.zentafen.three.game.screen.game.gameplay.board.CellAssets.load();

        final TextureAtlas tileAtlas = GameCore.getInstance().assetLoader.getAtlas("game");
        com.zentafen.three.game.screen.game.gameplay.textures.IconTextures.goal = tileAtlas.findRegion("goal");
        com.zentafen.three.game.screen.game.gameplay.textures.IconTextures.goalFlip = tileAtlas.findRegion("goal_flip");
        com.zentafen.three.game.screen.game.gameplay.textures.IconTextures.goalObject1 = tileAtlas.findRegion("goal_object1");
        com.zentafen.three.game.screen.game.gameplay.textures.IconTextures.goalObject2 = tileAtlas.findRegion("goal_object2");

        final TextureAtlas boardAtlas = GameCore.getInstance().assetLoader.getAtlas("game");
        com.zentafen.three.game.screen.game.gameplay.textures.BoardTextures.movesFrameLeft = boardAtlas.findRegion("limit_moves_frame_left");
        com.zentafen.three.game.screen.game.gameplay.textures.BoardTextures.movesFrameMiddle = boardAtlas.findRegion("limit_moves_frame_middle");
        com.zentafen.three.game.screen.game.gameplay.textures.BoardTextures.movesFrameRight = boardAtlas.findRegion("limit_moves_frame_right");
        // The moves-bar frames are copied into a plain TextureRegion array that keeps findRegions'
        // index order.
        com.zentafen.three.game.screen.game.gameplay.textures.BoardTextures.movesProgressFrames = boardAtlas.findRegions("limit_moves_progress").toArray(TextureRegion.class);
        com.zentafen.three.game.screen.game.gameplay.textures.BoardTextures.movesWarning = boardAtlas.findRegion("limit_moves_warning");
        com.zentafen.three.game.screen.game.gameplay.textures.BoardTextures.timeBackground = boardAtlas.findRegion("limit_time_bg");
        com.zentafen.three.game.screen.game.gameplay.textures.BoardTextures.timeFrame = boardAtlas.findRegion("limit_time_frame");
        // The Array is kept as a local because each time-bar frame is wrapped in a NinePatch
        // rather than stored as a bare region.
        final com.badlogic.gdx.utils.Array frames = boardAtlas.findRegions("limit_time_progress");
        com.zentafen.three.game.screen.game.gameplay.textures.BoardTextures.timeProgressFrames = new NinePatch[frames.size];
        for (int i = 0; i < frames.size; ++i) {
            // The left and right borders of 8 px keep their size while the middle stretches, and
            // the top and bottom are 0, so a frame can be resized in width without distorting its
            // ends; if there are no frames, the array is empty.
            com.zentafen.three.game.screen.game.gameplay.textures.BoardTextures.timeProgressFrames[i] = new NinePatch((TextureRegion) frames.get(i), 8, 8, 0, 0);
        }
        com.zentafen.three.game.screen.game.gameplay.textures.BoardTextures.timeWarning = boardAtlas.findRegion("limit_time_warning");
    }

}
