/*
 * Background load for the IP screen. It reads the stored numbers, loads the locations, then posts
 * message 1 so that IpSettingHandler builds the list.
 */
package com.ralvivan.areasearch.ui;

/**
 * 
 * 加载IP地址
 * 
 */
final class IpLoadTask implements Runnable {
    final IpSettingActivity activity;

    IpLoadTask(IpSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.ipNumbers = activity.ipNumberDao.loadIpNumbers();
        try {
            activity.loadLocations();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.handler.sendEmptyMessage(1);
    }

}
