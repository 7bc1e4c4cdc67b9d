/*
 * Missing SDK interface (the pager behind a LoadMoreListView), written from its callers. After
 * loadMore the implementer calls finishLoading() and refreshAdapter() on the list.
 */
package com.privanor.m.download;

public interface LoadMoreController {
	boolean hasMore();

	void loadMore();
}
