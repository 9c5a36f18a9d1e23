/*
 * Data for one help entry: two arrays of int cell arrays plus images, all set to empty arrays
 * rather than null on construction.
 */
package com.zentafen.three.game.screen.game.gameplay.util.help;

public class HelpItemDef {
	public int[][]		disallowedCells;
	public int[][]		visibleCells;
	public HelpImageDef[] images;
	
	public HelpItemDef() {
		disallowedCells = new int[0][0];
		visibleCells = new int[0][0];
		images = new HelpImageDef[0];
	}
}
