/*
 * Drives the offer wall through a whole download life cycle against OfferTestServer, checking that
 * the row button and the detail screen's action bar both change the same DownloadManager state. An
 * offline click comes first, then a download that stops at half the APK and is paused. A second
 * offer is then downloaded and cancelled from the detail screen. Last, server.gate is released and
 * the first download is resumed until it finishes and starts the installer. The order matters:
 * both downloads can only be held at 50% while the gate is still closed.
 */
package com.nd.dianjin.other;

import static com.nd.dianjin.OfferTestServer.await;
import static com.nd.dianjin.OfferTestServer.find;
import static com.nd.dianjin.OfferTestServer.rowOf;
import static com.nd.dianjin.OfferTestServer.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import com.nd.dianjin.OfferTestServer;
import com.nd.dianjin.activity.ActionBar;
import com.nd.dianjin.activity.DetailActivity;
import com.nd.dianjin.activity.DownloadBar;
import com.nd.dianjin.activity.OfferAppActivity;
import com.nd.dianjin.ui.widget.xlist.XListView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Besides serving the wall, the rule holds the gate that later lets held downloads go past
     * half.
     */
    @Rule
    public final OfferTestServer server = new OfferTestServer(false);

    @Test
    public void rowAndDetailButtonsDownloadPauseResumeCancelAndInstall() throws Exception {
        OfferAppActivity wall = OfferTestServer.openWall();
        XListView list = find(wall.getWindow().getDecorView(), XListView.class,
                new ArrayList<XListView>()).get(0);
        // The local path comes from the URL through DownloadLauncher, so the test can check the
        // bytes on disk without reaching into the download code.
        String url = OfferService.baseUrl + "files/offer1.apk";
        File file = new File(DownloadLauncher.getDownloadPath(wall, url));

        // Offline, the button only says so.
        ConnectivityManager cm = (ConnectivityManager) wall.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so that it can be put back after the offline check;
        // otherwise the later clicks would meet the same toast.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        text(rowOf(list, "天气通"), "下载").performClick();
        assertEquals("网络可能有问题,请检查网络", ShadowToast.getTextOfLatestToast());
        // No DownloadBean exists for the URL, so nothing was queued while offline.
        assertNull(DownloadManager.getInstance().getDownloadBeanByUrl(url));
        shadowOf(cm).setActiveNetworkInfo(network);

        // The row's button downloads; the server sends half and waits, and the row shows 50%.
        text(rowOf(list, "天气通"), "下载").performClick();
        // The click only starts the download; the bar reaches 50f once the server's first half has
        // arrived.
        await(() -> ((DownloadBar) rowOf(list, "天气通").findViewById(10020)).getProgress() == 50f);
        assertEquals(View.VISIBLE, rowOf(list, "天气通").findViewById(10020).getVisibility());
        text(rowOf(list, "天气通"), "暂停").performClick();
        // Once the pause takes effect, the row's view with id 10009 is the one labelled 继续, so the
        // wait compares the views themselves.
        await(() -> rowOf(list, "天气通").findViewById(10009) == text(rowOf(list, "天气通"), "继续"));
        // The paused file holds exactly half the APK, which is what the later resume has to
        // continue from.
        assertEquals(OfferTestServer.APK_SIZE / 2, file.length());

        // The detail screen's bar downloads another offer, then cancels it.
        rowOf(list, "快速记账").findViewById(10102).performClick();
        await(() -> rowOf(list, "快速记账").findViewById(10100).isShown());
        rowOf(list, "快速记账").findViewById(10100).performClick();
        DetailActivity detail = OfferTestServer.next(wall, DetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        ActionBar bar = find(screen, ActionBar.class, new ArrayList<ActionBar>()).get(0);
        // The label's parent is the clickable start area; it is kept so the test can check that it
        // shows again after the cancel.
        View start = (View) text(screen, "立刻下载,体验精彩").getParent();
        start.performClick();
        // The gate is still closed, so this download also stops at half, which gives the cancel a
        // download in progress.
        await(() -> bar.downloadBar.getProgress() == 50f);
        String url2 = OfferService.baseUrl + "files/offer2.apk";
        File file2 = new File(DownloadLauncher.getDownloadPath(wall, url2));
        text(screen, "取消").performClick();
        await(() -> start.isShown());
        // Unlike pause, cancel removes both the partial file and the DownloadBean.
        assertFalse(file2.exists());
        assertNull(DownloadManager.getInstance().getDownloadBeanByUrl(url2));

        // The first goes on from where it stopped; the whole file goes to the installer.
        server.gate.countDown();
        text(rowOf(list, "天气通"), "继续").performClick();
        await(() -> rowOf(list, "天气通").findViewById(10009) == text(rowOf(list, "天气通"), "安装"));
        // The finished file equals the whole APK, so the resume left no gap and no duplicated
        // bytes after the kept half.
        assertArrayEquals(OfferTestServer.apk(), Files.readAllBytes(file.toPath()));
        // Finishing starts an install activity for the downloaded file, and it is read from the
        // application's shadow.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(file), install.getData());
    }
}
