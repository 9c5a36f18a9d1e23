/*
 * A queue node carrying one swap request: the selected and target cells, whether the swapper was
 * used, and its owning scheduler. The public constructor ignores its byte argument.
 */
package com.zentafen.three.game.screen.game.gameplay.board2;

import com.zentafen.three.game.screen.game.gameplay.util.queue.QueueNode;

public final class PendingMatchState extends QueueNode
{
	public boolean swapperUsed;
	public int selectedRow;
	public int selectedCol;
	public int targetRow;
	public int targetCol;
	final ActionScheduler owner;

	private PendingMatchState(ActionScheduler owner)
	{
		this.owner = owner;
	}

	public PendingMatchState(ActionScheduler owner, byte unused)
	{
		this(owner);
	}
}
