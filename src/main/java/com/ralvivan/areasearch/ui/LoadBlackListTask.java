/*
 * Background load that replaces blackItems with blackDao.getAll, then sends message 101 so
 * RefreshHandler redraws the list on its own thread.
 */
package com.ralvivan.areasearch.ui;

final class LoadBlackListTask implements Runnable {
	final SaoraoBlackActivity activity;
	
	LoadBlackListTask(SaoraoBlackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.blackItems = activity.blackDao.getAll();
		activity.handler.sendEmptyMessage(101);
	}
}
