/*
 * A first-in, first-out queue whose links live in the queued nodes: append links a node at the
 * tail, and removeFirst unlinks the head.
 */
package com.zentafen.three.game.screen.game.gameplay.util.queue;

/**
 * Intrusive linked-list queue. Enqueued objects must extend QueueNode.
 */
public final class LinkedQueue {
	public QueueNode head;
	public QueueNode tail;

	/**
	 * Drops both ends only; the nodes keep their own links.
	 */
	public final void clear() {
		head = null;
		tail = null;
	}

	/**
	 * A node can hold only one position at a time, since appending overwrites its next and
	 * previous links.
	 */
	public final void append(QueueNode node) {
		final QueueNode oldTail = this.tail;
		node.next = null;
		node.previous = oldTail;
		this.tail = node;
		if (oldTail == null) {
			head = node;
		} else {
			oldTail.next = node;
		}
	}

	/**
	 * Returns null when empty; the returned node keeps its next link, and tail becomes null when
	 * the last node leaves.
	 */
	public final QueueNode removeFirst() {
		final QueueNode lastHead = this.head;
		if (lastHead != null) {
			head = lastHead.next;
			if (this.head != null) {
				this.head.previous = null;
			} else {
				tail = null;
			}
		}
		return lastHead;
	}
}
