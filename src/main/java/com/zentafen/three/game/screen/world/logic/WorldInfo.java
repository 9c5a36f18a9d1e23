/*
 * One world's name and level numbers, as filled by GameInfo.parse.
 */
package com.zentafen.three.game.screen.world.logic;

public class WorldInfo {

	public com.badlogic.gdx.utils.Array<Integer> levels;
	public String name;
}
