package com.zentafen.three.game.screen.game.gameplay.board2;

import com.badlogic.gdx.utils.ba;
import com.zentafen.three.game.screen.game.gameplay.board.Board;
import com.zentafen.three.game.screen.game.gameplay.util.queue.LinkedQueue;
import com.zentafen.three.game.screen.game.gameplay.walls.WallGrid;

public final class ActionScheduler
{
	public final Board context;
	public final LinkedQueue queue;
	public final WallGrid state;

	public ActionScheduler(Board context, WallGrid state)
	{
		this.queue = new LinkedQueue();
		this.context = context;
		this.state = state;
	}

	// Returns every queued entry to its pool.
	public final void drainQueue()
	{
		while (this.queue.head != null)
		{
			ba.a(this.queue.removeFirst());
		}
	}
}
