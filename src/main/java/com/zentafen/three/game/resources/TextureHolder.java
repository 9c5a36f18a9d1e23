/*
 * Holds one optional texture and a world name; dispose frees the texture if there is one and nulls
 * it, so a second call does nothing.
 */
package com.zentafen.three.game.resources;

import com.badlogic.gdx.graphics.Texture;

public final class TextureHolder
{
	public com.badlogic.gdx.graphics.Texture texture;
	public String worldName = "nothing";

	public final void dispose()
	{
		if ( texture != null  )
			texture.dispose();
		texture = null;
	}
}
