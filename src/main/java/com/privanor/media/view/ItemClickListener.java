package com.privanor.media.view;

public interface ItemClickListener
{
  /**
   * ThumbnailRow passes the thumbnail's index, 0 or 1.
   */
  public abstract void onItemClick(int index);
}
