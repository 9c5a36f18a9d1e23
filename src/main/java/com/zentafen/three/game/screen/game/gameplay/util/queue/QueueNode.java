/*
 * Link fields that LinkedQueue sets when a node is appended or removed.
 */
package com.zentafen.three.game.screen.game.gameplay.util.queue;

public class QueueNode {
	public QueueNode next;
	public QueueNode previous;
}
