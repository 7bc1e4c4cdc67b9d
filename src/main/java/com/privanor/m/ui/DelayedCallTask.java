/*
 * A Runnable that, when run, calls ListPage.refreshItem with the position captured when it was
 * created.
 */
package com.privanor.m.ui;

final class DelayedCallTask implements Runnable {
	final ListPage owner;
	final int position;

	DelayedCallTask(ListPage owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void run() {
		owner.refreshItem(position);
	}
}
