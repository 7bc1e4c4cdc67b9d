/*
 * Tests the offer wall screen against the local server with its gate open. It covers the first
 * tab's paging, pull-to-refresh and footer text, switching tabs by touching the title indicator,
 * and how the indicator draws its current-page mark. Each XListView adapter is a
 * HeaderViewListAdapter with a header and a footer, so counts subtract 2 and the first offer sits
 * at position 1.
 */
package com.nd.dianjin.activity;

import static com.nd.dianjin.OfferTestServer.find;
import static com.nd.dianjin.OfferTestServer.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.OfferTestServer;
import com.nd.dianjin.activity.pager.ViewPagerTitleIndicator;
import com.nd.dianjin.other.AppInfo;
import com.nd.dianjin.other.AppInstaller;
import com.nd.dianjin.other.OfferPagerAdapter;
import com.nd.dianjin.ui.widget.xlist.XListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfferAppActivityTest {
    @Rule
    public final OfferTestServer server = new OfferTestServer(true);

    private static HeaderViewListAdapter adapter(XListView list) {
        return (HeaderViewListAdapter) list.getAdapter();
    }

    /**
     * Advances the main looper by one second, so posted work runs before the next check.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void wallListsTheTwoTabsPageByPageAndFetchesAgain() {
        OfferAppActivity wall = OfferTestServer.openWall();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, wall.getRequestedOrientation());
        assertEquals(DianJinPlatform.OfferWallStyle.BLUE, wall.getStyle());
        View root = wall.getWindow().getDecorView();
        List<XListView> lists = find(root, XListView.class, new ArrayList<XListView>());
        XListView essential = lists.get(0);
        assertEquals(10, adapter(essential).getCount() - 2);
        assertEquals("天气通", ((AppInfo) adapter(essential).getItem(1)).getName());

        // Load more: the footer fetches the next (last) page.
        HeaderViewListAdapter ad = adapter(essential);
        // Clicking the footer view, at the last adapter position, asks for the next page, taking
        // the list from 10 offers to 12.
        ad.getView(ad.getCount() - 1, null, essential).performClick();
        settle();
        assertEquals(12, adapter(essential).getCount() - 2);

        // Pull to refresh: the first page again.
        touch(essential, MotionEvent.ACTION_DOWN, 10, 10);
        touch(essential, MotionEvent.ACTION_MOVE, 10, 400);
        touch(essential, MotionEvent.ACTION_UP, 10, 400);
        settle();
        assertEquals(10, adapter(essential).getCount() - 2);
        TextView footer = (TextView) ad.getView(ad.getCount() - 1, null, essential);
        // The footer shows offers shown out of the total: 10 of 12.
        assertEquals("查看更多 (10/12)", footer.getText().toString());

        // The second tab, chosen on the indicator, lists the games.
        ViewPagerTitleIndicator indicator = find(root, ViewPagerTitleIndicator.class,
                new ArrayList<ViewPagerTitleIndicator>()).get(0);
        // The touch lands at three quarters of the indicator's width, where the second tab's title
        // is expected.
        touch(indicator, MotionEvent.ACTION_DOWN, indicator.getWidth() * 3 / 4f, 5);
        touch(indicator, MotionEvent.ACTION_UP, indicator.getWidth() * 3 / 4f, 5);
        settle();
        List<AppInfo> games = AppInstaller.getAppsByType(2);
        assertEquals(3, games.size());
        assertEquals("星际跑酷", games.get(0).getName());
        // The games list counts 5: the three games plus the header and footer.
        assertTrue(lists.get(1).getAdapter().getCount() == 5);
    }

    @Test
    public void stripOfThreeTitlesMarksTheCurrentOne() {
        OfferAppActivity wall = OfferTestServer.openWall();
        ViewPager pager = new ViewPager(wall);
        // Three pages and three titles, with a pager built apart from the wall's own.
        pager.setAdapter(new OfferPagerAdapter(new XListView[] {new XListView(wall), new XListView(wall),
                new XListView(wall)}, new String[] {"a", "b", "c"}, wall));
        // A 4x4 bitmap serves as the current-page mark, so it can be recognised by identity in
        // drawn.
        Bitmap mark = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ViewPagerTitleIndicator indicator = new ViewPagerTitleIndicator(wall, new BitmapDrawable(mark), Color.RED);
        indicator.setViewPager(pager);
        List<Bitmap> drawn = new ArrayList<Bitmap>();
        // The canvas records every bitmap passed to drawBitmap instead of drawing it.
        indicator.draw(new Canvas(Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                drawn.add(bitmap);
            }
        });
        // Exactly one bitmap, the mark, is drawn, even though three titles are shown.
        assertEquals(List.of(mark), drawn);
    }
}
