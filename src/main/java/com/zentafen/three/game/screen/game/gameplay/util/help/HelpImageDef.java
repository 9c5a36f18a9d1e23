/*
 * Plain data holder that names a texture region by atlas and region and carries four float
 * placement values.
 */
package com.zentafen.three.game.screen.game.gameplay.util.help;

public class HelpImageDef {
	public String   atlas;
	public String   region;
	public float    percentX;
	public float    percentY;
	public float    percentWidth;
	public float    percentHeight;
}
