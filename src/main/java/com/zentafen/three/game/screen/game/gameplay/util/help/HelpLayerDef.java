package com.zentafen.three.game.screen.game.gameplay.util.help;

import com.badlogic.gdx.utils.am;

/**
 * Help items keyed by a string move name.
 */
public class HelpLayerDef {
	public am<String, HelpItemDef> moves;
	
	public HelpLayerDef() {
		moves = new am<String, HelpItemDef>();
	}
}
