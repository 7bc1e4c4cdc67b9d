/*
 * Checks OfferBanner's rotation. The banner is mounted with arguments 1 and 10000 in an activity
 * where one offer's package counts as installed. The test advances the main looper in 10-second
 * steps and reads the title of each BannerView filled. It then checks that the cached offer list
 * is the same object 5 minutes later but a new one after 35.
 */
package com.nd.dianjin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.nd.dianjin.activity.BannerView;
import com.nd.dianjin.other.AppInstaller;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** com.nd.dianjin is instrumented so that its clock (System.currentTimeMillis) is the looper's. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.nd.dianjin")
public class OfferBannerTest {
    @Test
    public void showsOffersInTurnSkipsInstalledAndAsksAgainWhenExpired() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.offer2";
        // Marks this package as installed through the shadow package manager, so its offer should
        // drop out of the rotation.
        shadowOf(activity.getPackageManager()).installPackage(installed);
        OfferBanner banner = new OfferBanner(activity, 1, 10000);
        activity.setContentView(banner);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // One 10-second step per offer shown, so ten steps collect ten titles.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            // Robolectric's ViewAnimator shadow keeps its own index, so the view just filled is
            // the real getNextView(), not the shadow's getCurrentView().
            BannerView view = (BannerView) banner.mBannersSwitcher.getNextView();
            // Child 1 of a BannerView is read as its title text.
            shown.add(((TextView) view.getChildAt(1)).getText().toString());
        }
        // The first page of 10: the second offer is installed and skipped; then it starts again.
        assertEquals(List.of("天气通", "文件管家", "手机清理", "日历提醒", "音乐播放器", "地图导航",
                "二维码扫描", "输入法", "相机美颜", "天气通"), shown);
        // Keeps the first cached offer object, so a refetch can be detected by identity rather
        // than by content.
        Object first = AppInstaller.getAppsByType(1).get(0);
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        // Five minutes on, the same object is returned, so the list has not been fetched again.
        assertSame(first, AppInstaller.getAppsByType(1).get(0));
        ShadowLooper.idleMainLooper(30, TimeUnit.MINUTES);
        // Thirty-five minutes in total, a different object is returned, so the list was fetched
        // again.
        assertNotSame(first, AppInstaller.getAppsByType(1).get(0));
    }
}
