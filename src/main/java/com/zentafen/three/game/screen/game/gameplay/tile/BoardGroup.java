package com.zentafen.three.game.screen.game.gameplay.tile;

import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.IntArray;
import com.zentafen.three.game.screen.game.gameplay.GameplayScreen;
import com.zentafen.three.game.screen.game.gameplay.util.FadeOverlay;
import com.zentafen.three.game.screen.game.gameplay.util.UniqueIntPool;

/**
 * Root {@link e} of the board, 480 x 480, with three child layers added in this order:
 * {@link #pieceLayer}, {@link #fadeOverlay}, {@link #overlayLayer}.
 */
public final class BoardGroup extends e
{

	public final GameplayScreen board;

	public final e pieceLayer;
	public final e overlayLayer;
	public final UniqueIntPool slotLayer;

	public final IntArray pendingKinds;
	public final FadeOverlay fadeOverlay;

	public boolean presetLayout;

	public int spawnCount;

	public BoardGroup(GameplayScreen board) {
		this.board = board;
		// The board is 480 px square, eight 60 px cells per side, matching the stage height used
		// for trail clips.
		this.c(480.0F, 480.0F);

		this.pieceLayer = new e();
		this.pieceLayer.c(480.0F, 480.0F);

		this.overlayLayer = new e();
		this.overlayLayer.c(480.0F, 480.0F);

		this.fadeOverlay = new FadeOverlay((byte) 0);
		this.slotLayer = new UniqueIntPool();

		// Child order determines draw order.
		this.b(this.pieceLayer);
		this.b(this.fadeOverlay);
		this.b(this.overlayLayer);

		this.pendingKinds = new IntArray();
		// Identity permutation of the eight columns.
		this.order = new int[8];
		for (int i = 0; i < 8; ++i) {
			this.order[i] = i;
		}
	}

	/** Returns every child of {@code group} to the tile pool. */
	public static void removeAllTiles(e group) {
		SnapshotArray children = group.children;
		// Always removes index 0 and relies on release detaching the tile from the group;
		// otherwise the loop never ends.
		while (children.b > 0) {
			Tile.release((Tile)children.get(0));
		}
	}

	/** Column order, initially 0..7. */
	public final int[] order;
}
