package com.zentafen.three.game.screen.game.gameplay.tile;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.IntArray;
import com.zentafen.three.game.screen.game.gameplay.GameplayScreen;
import com.zentafen.three.game.screen.game.gameplay.util.FadeOverlay;
import com.zentafen.three.game.screen.game.gameplay.util.UniqueIntPool;

/**
 * Root {@link e} of the board, 480 x 480, with three child layers added in this order:
 * {@link #pieceLayer}, {@link #fadeOverlay}, {@link #overlayLayer}.
 */
public final class BoardGroup extends Group
{

	public final GameplayScreen board;

	public final Group pieceLayer;
	public final Group overlayLayer;
	public final UniqueIntPool slotLayer;

	public final IntArray pendingKinds;
	public final FadeOverlay fadeOverlay;

	public boolean presetLayout;

	public int spawnCount;

	public BoardGroup(GameplayScreen board) {
		this.board = board;
		// The board is 480 px square, eight 60 px cells per side, matching the stage height used
		// for trail clips.
		this.setSize(480.0F, 480.0F);

		this.pieceLayer = new Group();
		this.pieceLayer.setSize(480.0F, 480.0F);

		this.overlayLayer = new Group();
		this.overlayLayer.setSize(480.0F, 480.0F);

		this.fadeOverlay = new FadeOverlay((byte) 0);
		this.slotLayer = new UniqueIntPool();

		// Child order determines draw order.
		this.addActor(this.pieceLayer);
		this.addActor(this.fadeOverlay);
		this.addActor(this.overlayLayer);

		this.pendingKinds = new IntArray();
		// Identity permutation of the eight columns.
		this.order = new int[8];
		for (int i = 0; i < 8; ++i) {
			this.order[i] = i;
		}
	}

	/** Returns every child of {@code group} to the tile pool. */
	public static void removeAllTiles(Group group) {
		SnapshotArray children = group.children;
		// Always removes index 0 and relies on release detaching the tile from the group;
		// otherwise the loop never ends.
		while (children.size > 0) {
			Tile.release((Tile)children.get(0));
		}
	}

	/** Column order, initially 0..7. */
	public final int[] order;
}
