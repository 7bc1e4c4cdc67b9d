/*
 * Opens the offer wall against a server whose gate is open and expands the 天气通 row. It then
 * follows that row's details button into DetailActivity and checks the update date, the two
 * screenshots and the short and full descriptions. Last, it waits until the placeholder icon is
 * replaced by one fetched from the server.
 */
package com.nd.dianjin.activity;

import static com.nd.dianjin.OfferTestServer.find;
import static com.nd.dianjin.OfferTestServer.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;

import com.nd.dianjin.OfferTestServer;
import com.nd.dianjin.other.AsyncDrawable;
import com.nd.dianjin.ui.widget.xlist.XListView;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * Gate open, so every file is served whole.
     */
    @Rule
    public final OfferTestServer server = new OfferTestServer(true);

    @Test
    public void detailsButtonOpensTheOffersIconDateScreenshotsAndDescription() throws Exception {
        OfferAppActivity wall = OfferTestServer.openWall();
        XListView list = find(wall.getWindow().getDecorView(), XListView.class,
                new ArrayList<XListView>()).get(0);
        // Clicking the row's view with id 10102 leads to the view with id 10100 being shown. That
        // view only appears after the looper runs, so it is awaited.
        rowOf(list, "天气通").findViewById(10102).performClick();
        OfferTestServer.await(() -> rowOf(list, "天气通").findViewById(10100).isShown());
        Button details = (Button) rowOf(list, "天气通").findViewById(10100);
        assertEquals("查看详情", details.getText().toString());
        assertTrue(details.isEnabled());
        details.performClick();

        DetailActivity detail = OfferTestServer.next(wall, DetailActivity.class);
        DetailActivity.Binding views = DetailActivity.getBinding(detail);
        assertEquals("更新日期:2013-02-02", views.updateTimeView.getText().toString());
        assertEquals(2, views.screenshotGallery.getAdapter().getCount());
        assertTrue(views.descShort.getText().toString().startsWith("天气通 是一款好用的小应用。"));
        assertEquals(View.VISIBLE, views.moreButton.getVisibility());
        // The more button swaps the short description for the full one.
        views.moreButton.performClick();
        assertEquals(View.VISIBLE, views.descFull.getVisibility());
        assertEquals(View.GONE, views.descShort.getVisibility());
        // The icon comes from the server in place of the placeholder.
        OfferTestServer.await(() -> views.icon.getDrawable() instanceof BitmapDrawable
                && !(views.icon.getDrawable() instanceof AsyncDrawable));
    }
}
