/*
 * Reads the game's worlds and their levels from JSON with libGDX Json and sorts each world's
 * levels ascending. It can also count all levels, or print itself back as pretty JSON.
 */
package com.zentafen.three.game.screen.world.logic;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;

import java.io.StringWriter;

public class GameInfo {

	public com.badlogic.gdx.utils.Array<WorldInfo> worlds;

	/**
	 * Builds a GameInfo from JSON, then applies sort() to each world's level list.
	 */
	public static GameInfo parse(String jsonStr) {
		GameInfo gameInfo = new Json().readValue(GameInfo.class, null, new JsonReader().parse(jsonStr));
		for (WorldInfo worldInfo : gameInfo.worlds) {
			worldInfo.levels.sort();
		}
		return gameInfo;
	}

	public final int getLevelCount() {
		int result = 0;
		for (WorldInfo world : worlds) {
			// This sums list sizes, so duplicates count too: worlds of 3 and 5 levels give 8.
			result += world.levels.size;
		}
		return result;
	}

	@Override
	public String toString() {
		Json json = new Json();
		StringWriter sw = new StringWriter();
		json.toJson(this, getClass(), sw);
		// Serialises to compact JSON, then re-parses it to pretty-print in the same output type.
		return new JsonReader().parse(sw.toString()).prettyPrint(json.outputType);
	}
}
