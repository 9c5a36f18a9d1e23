/*
 * Holds a map from string keys to HelpItemDef entries; the map is empty on construction.
 */
package com.zentafen.three.game.screen.game.gameplay.util.help;

import com.badlogic.gdx.utils.ObjectMap;

public class HelpLayerDef {
	public ObjectMap<String, HelpItemDef> moves;
	
	public HelpLayerDef() {
		moves = new ObjectMap<String, HelpItemDef>();
	}
}
