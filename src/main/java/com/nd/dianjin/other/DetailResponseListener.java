/*
 * Fills the detail screen of a DetailActivity when a web-service reply arrives. onResponse casts
 * the payload to AppInfo and passes it to updateDetail, which writes the icon, update time,
 * screenshots and description into the activity's views. Every view is reached through
 * DetailActivity.getBinding(activity), so the activity's views must already exist when a reply
 * comes in.
 */
package com.nd.dianjin.other;

import android.text.Html;
import android.view.View;

import com.nd.dianjin.activity.DetailActivity;
import com.nd.dianjin.webservice.WebServiceListener;

import java.text.DecimalFormat;
import java.util.List;

public class DetailResponseListener extends WebServiceListener{
    
    /**
     * The screen being filled; it is also the context used for image loading and for the
     * screenshot adapter.
     */
    final DetailActivity activity;
    
    public DetailResponseListener(DetailActivity activity) {
        this.activity = activity;
    }
    
    public void updateDetail(int responseCode, AppInfo appInfo){
        DebugLog.debug(DetailActivity.getLogTag(activity), "request方法取到返回值了++"+"responsecode="+responseCode);
        // A non-zero code or a null payload leaves the screen untouched, and only the log line
        // above is written.
        if (responseCode == 0 && appInfo != null) {

            DebugLog.debug("imageurl", "imageurl=" + appInfo.getIconUrl());
            ImageLoader.getInstance(activity, "dianjin_default_img.png")
                    .display(appInfo.getIconUrl(), DetailActivity.getBinding(activity).icon);

            DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
            df.setGroupingSize(3);
            // append adds to whatever text the view already holds, so each further successful
            // reply would add the time again.
            DetailActivity.getBinding(activity).updateTimeView.append(appInfo.getUpdateTime());

            List<String> screenshotUrls = appInfo.getScreenshotshotsUrl();
            ScreenshotGalleryAdapter adapter = new ScreenshotGalleryAdapter(
                    activity, screenshotUrls.toArray(new String[screenshotUrls.size()]));
            DetailActivity.getBinding(activity).screenshotGallery.setAdapter(adapter);

            DetailActivity.getBinding(activity).descShort.setText(Html.fromHtml(appInfo.getDesc()));
            DetailActivity.getBinding(activity).descFull.setText(Html.fromHtml(appInfo.getDesc()));

            // The length is taken from the raw HTML string with its tags, not from the rendered
            // text. A 50-character description is shown in full with the more button hidden, while
            // one of 80 or more starts in its short view with the button shown.
            if (appInfo.getDesc().length() < 80) {
                DetailActivity.getBinding(activity).moreButton.setVisibility(View.GONE);
                DetailActivity.getBinding(activity).descShort.setVisibility(View.GONE);
                DetailActivity.getBinding(activity).descFull.setVisibility(View.VISIBLE);
            } else {
                DetailActivity.getBinding(activity).moreButton.setVisibility(View.VISIBLE);
                DetailActivity.getBinding(activity).descShort.setVisibility(View.VISIBLE);
                DetailActivity.getBinding(activity).descFull.setVisibility(View.GONE);
            }

            // The indicator gets one mark per screenshot URL, matching the count of the adapter
            // set above.
            DetailActivity.getBinding(activity).screenshotIndicator.setCount(appInfo.getScreenshotshotsUrl().size());
        }
    }

    @Override
    public void onResponse(int responseCode, Object appInfo) {
        // The cast throws ClassCastException if the payload is not an AppInfo; a null passes
        // through and updateDetail ignores it.
        updateDetail(responseCode,(AppInfo)appInfo);
    }

}
