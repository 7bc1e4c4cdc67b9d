/*
 * Tests DownloadManagerActivity against the local offer server. One test downloads an offer from
 * each wall tab and checks the manager groups them. It installs one, deletes the other in edit
 * mode and sees the wall warn on a second download. The other test pauses a download mid-file and
 * deletes it from the manager. The server starts with its gate closed, so apk downloads stop
 * halfway until a test opens it.
 */
package com.nd.dianjin.activity;

import static com.nd.dianjin.OfferTestServer.await;
import static com.nd.dianjin.OfferTestServer.find;
import static com.nd.dianjin.OfferTestServer.rowOf;
import static com.nd.dianjin.OfferTestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;

import com.nd.dianjin.OfferTestServer;
import com.nd.dianjin.other.AppInfo;
import com.nd.dianjin.other.AppInstaller;
import com.nd.dianjin.other.AppState.AppInstallState;
import com.nd.dianjin.other.DownloadLauncher;
import com.nd.dianjin.other.DownloadManager;
import com.nd.dianjin.other.OfferService;
import com.nd.dianjin.ui.widget.xlist.XListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerActivityTest {
    @Rule
    public final OfferTestServer server = new OfferTestServer(false);

    /**
     * Waits for the list, clicks the row's 下载 button, then waits until the row's view with id
     * 10009 is the 安装 button, which marks the download as finished.
     */
    private static void download(XListView list, String name) throws Exception {
        await(() -> list.isShown());
        text(rowOf(list, name), "下载").performClick();
        await(() -> rowOf(list, name).findViewById(10009) == text(rowOf(list, name), "安装"));
    }

    @Test
    public void managerListsDownloadsInTwoGroupsAndDeletesThem() throws Exception {
        // Opens the gate first, so both downloads can run to their end.
        server.gate.countDown();
        Application app = RuntimeEnvironment.getApplication();
        OfferAppActivity wall = OfferTestServer.openWall();
        View root = wall.getWindow().getDecorView();
        List<XListView> lists = find(root, XListView.class, new ArrayList<XListView>());
        download(lists.get(0), "天气通");
        // Moves to the second tab, so its list is shown for the next download.
        find(root, ViewPager.class, new ArrayList<ViewPager>()).get(0).setCurrentItem(1);
        download(lists.get(1), "星际跑酷");
        // Drains every started activity, so later getNextStartedActivity checks see only what the
        // test itself triggers.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the installer opened by the finished downloads
        }

        text(root, "下载管理").performClick();
        DownloadManagerActivity manager = OfferTestServer.next(wall, DownloadManagerActivity.class);
        View screen = manager.getWindow().getDecorView();
        ExpandableListView list = find(screen, ExpandableListView.class,
                new ArrayList<ExpandableListView>()).get(0);
        // Group 0 holds one download, 天气通 from the first tab. Group 1 holds 星际跑酷 from the second
        // tab.
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("天气通", ((AppInfo) list.getExpandableListAdapter().getChild(0, 0)).getName());
        assertEquals("星际跑酷", ((AppInfo) list.getExpandableListAdapter().getChild(1, 0)).getName());

        // Outside delete mode a downloaded app's button installs it.
        text(rowOf(list, "星际跑酷"), "安装").performClick();
        // The install intent's data is the file path DownloadLauncher derives from the offer's apk
        // URL.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.fromFile(new File(DownloadLauncher.getDownloadPath(app,
                OfferService.baseUrl + "files/offer13.apk"))), install.getData());

        // In delete mode it deletes the file and the record, and installs nothing.
        text(screen, "编辑").performClick();
        await(() -> text(rowOf(list, "天气通"), "删除").isShown());
        text(rowOf(list, "天气通"), "删除").performClick();
        // The deletion is awaited, since the list updates only after the looper runs.
        await(() -> list.getExpandableListAdapter().getChildrenCount(0) == 0);
        String url = OfferService.baseUrl + "files/offer1.apk";
        assertFalse(new File(DownloadLauncher.getDownloadPath(app, url)).exists());
        // Both the file and the DownloadManager record are gone, and the delete started no
        // activity.
        assertNull(DownloadManager.getInstance().getDownloadBeanByUrl(url));
        assertNull(shadowOf(app).getNextStartedActivity());
        // The offer's state is back to not installed, while group 1 still holds its own download.
        assertEquals(AppInstallState.APP_NOT_INSTALLED,
                ((AppInfo) AppInstaller.getAppsByType(1).get(0)).getAppInstallState());
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(1));

        // Downloading it again from the wall warns that it earns no reward.
        await(() -> text(rowOf(lists.get(0), "天气通"), "下载").isShown());
        text(rowOf(lists.get(0), "天气通"), "下载").performClick();
        // The warning is read from the latest dialog through its shadow.
        assertEquals("您曾经从推广墙上下载过该款应用，重复下载将不能获得奖励，是否继续？",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void deletingAPausedDownloadDropsItsRowAtOnce() throws Exception {
        OfferAppActivity wall = OfferTestServer.openWall();
        View root = wall.getWindow().getDecorView();
        XListView offers = find(root, XListView.class, new ArrayList<XListView>()).get(0);
        await(() -> offers.isShown());
        View button = text(rowOf(offers, "天气通"), "下载");
        button.performClick();
        button.performClick(); // 暂停, while the gate holds back the download's second half

        text(root, "下载管理").performClick();
        DownloadManagerActivity manager = OfferTestServer.next(wall, DownloadManagerActivity.class);
        View screen = manager.getWindow().getDecorView();
        ExpandableListView list = find(screen, ExpandableListView.class,
                new ArrayList<ExpandableListView>()).get(0);
        // text throws if the row has no 继续 button, so this line checks that the download is
        // paused.
        text(rowOf(list, "天气通"), "继续"); // the paused download's button
        text(screen, "编辑").performClick();
        await(() -> text(rowOf(list, "天气通"), "删除").isShown());
        text(rowOf(list, "天气通"), "删除").performClick();
        // Only the two group headers are left, without waiting for the cancel's broadcast.
        assertEquals(2, list.getCount());
    }
}
