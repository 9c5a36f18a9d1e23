/*
 * Bundles a board, its wall grid and a linked queue of pooled entries; drainQueue empties the
 * queue by freeing each removed entry back to the libGDX pools.
 */
package com.zentafen.three.game.screen.game.gameplay.board2;

import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.screen.game.gameplay.board.Board;
import com.zentafen.three.game.screen.game.gameplay.util.queue.LinkedQueue;
import com.zentafen.three.game.screen.game.gameplay.walls.WallGrid;

public final class ActionScheduler
{
	public final Board board;
	public final LinkedQueue queue;
	public final WallGrid walls;

	public ActionScheduler(Board board, WallGrid walls)
	{
		this.queue = new LinkedQueue();
		this.board = board;
		this.walls = walls;
	}

	// Returns every queued entry to its pool.
	public final void drainQueue()
	{
		// The loop ends only once head is null, so each removeFirst must unlink the current head.
		while (this.queue.head != null)
		{
			Pools.free(this.queue.removeFirst());
		}
	}
}
