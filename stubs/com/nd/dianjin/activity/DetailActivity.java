/*
 * Stand-in for the offer-wall SDK's app-detail screen (missing from the first commit): the
 * offer's icon, update date, screenshots and description, which DetailResponseListener fills from
 * the service's answer, above an ActionBar that downloads, pauses, resumes, installs or cancels.
 * Extras: "style" (OfferWallStyle ordinal), "detail" (AppInfo), "oriention" (0, 1, other).
 */
package com.nd.dianjin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.appdownload.DownloadReceiver;
import com.nd.dianjin.other.AppInfo;
import com.nd.dianjin.other.ButtonType;
import com.nd.dianjin.other.DensityUtil;
import com.nd.dianjin.other.DetailResponseListener;
import com.nd.dianjin.other.DownloadManager;
import com.nd.dianjin.other.OfferService;
import com.nd.dianjin.other.OfferWallButtonFactory;
import com.nd.dianjin.other.TextViewFactory;
import com.nd.dianjin.other.TextViewType;
import com.nd.dianjin.other.ThemeResource;

public class DetailActivity extends Activity {
    private static final String TAG = "DetailActivity";

    /** The views that DetailResponseListener fills. */
    public static class Binding {
        public ImageView icon;
        public TextView updateTimeView;
        public Gallery screenshotGallery;
        public ScreenshotIndicator screenshotIndicator;
        public TextView descShort;
        public TextView descFull;
        public View moreButton;
    }

    /** A row of dots, one per screenshot, the shown one in the wall's colour. */
    public static class ScreenshotIndicator extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int color;
        private int count;
        private int current;

        ScreenshotIndicator(Context context, int color) {
            super(context);
            this.color = color;
        }

        public void setCount(int count) {
            this.count = count;
            invalidate();
        }

        void setCurrent(int current) {
            this.current = current;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = getHeight() / 4f;
            float left = getWidth() / 2f - (count - 1) * 2 * r;
            for (int i = 0; i < count; i++) {
                paint.setColor(i == current ? color : Color.LTGRAY);
                canvas.drawCircle(left + i * 4 * r, getHeight() / 2f, r, paint);
            }
        }
    }

    private final Binding binding = new Binding();
    private DianJinPlatform.OfferWallStyle style;
    private AppInfo app;
    private ActionBar actionBar;

    public static String getLogTag(DetailActivity activity) {
        return TAG;
    }

    public static Binding getBinding(DetailActivity activity) {
        return activity.binding;
    }

    /**
     * Reads the SDK screens' "style" and "oriention" extras (0 landscape, 1 portrait, else
     * sensor), applies the orientation and returns the style.
     */
    static DianJinPlatform.OfferWallStyle applyIntent(Activity activity) {
        if (DianJinPlatform.sContext == null) {
            DianJinPlatform.sContext = activity.getApplicationContext();
        }
        int orientation = activity.getIntent().getIntExtra("oriention", 0);
        activity.setRequestedOrientation(orientation == 0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : orientation == 1 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        return DianJinPlatform.OfferWallStyle.values()[activity.getIntent().getIntExtra("style", 0)];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        style = applyIntent(this);
        app = (AppInfo) getIntent().getSerializableExtra("detail");
        // A download in progress is followed through its own record.
        AppInfo bean = DownloadManager.getInstance().getDownloadBeanByUrl(app.getDownloadUrl());
        if (bean != null) {
            app = bean;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(createTitleBar());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(createContent());
        root.addView(scroll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        actionBar = new ActionBar(this, style);
        actionBar.bindAppInfo(app);
        root.addView(actionBar);
        setContentView(root);

        OfferService.requestDetail(app.getId(), new DetailResponseListener(this));
    }

    private RelativeLayout createTitleBar() {
        return createTitleBar(this, style, app.getName());
    }

    /** The SDK's title bar: the style's background, a 返回 button that finishes, and a title. */
    static RelativeLayout createTitleBar(final Activity activity, DianJinPlatform.OfferWallStyle style, String text) {
        RelativeLayout bar = new RelativeLayout(activity);
        bar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtil.dipToPx(activity, 50)));
        bar.setBackgroundDrawable(ThemeResource.getDrawable(activity,
                ThemeResource.getStyleInfo(style).getBackgroundName()));
        Button back = OfferWallButtonFactory.createButton(ButtonType.BACK, style);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        bar.addView(back);
        TextView title = TextViewFactory.createView(TextViewType.TITLE);
        title.setText(text);
        bar.addView(title);
        return bar;
    }

    private LinearLayout createContent() {
        int pad = DensityUtil.dipToPx(this, 10);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);

        LinearLayout head = new LinearLayout(this);
        binding.icon = new ImageView(this);
        head.addView(binding.icon, new LinearLayout.LayoutParams(DensityUtil.dipToPx(this, 48),
                DensityUtil.dipToPx(this, 48)));
        LinearLayout texts = new LinearLayout(this);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        TextView version = TextViewFactory.createView(TextViewType.APPSUMMARY);
        version.setText("版本" + app.getVersion());
        texts.addView(version);
        binding.updateTimeView = TextViewFactory.createView(TextViewType.APPSUMMARY);
        binding.updateTimeView.setText("更新日期:");
        texts.addView(binding.updateTimeView);
        head.addView(texts);
        content.addView(head);

        content.addView(moduleTitle("应用截图"));
        binding.screenshotGallery = new Gallery(this);
        binding.screenshotGallery.setSpacing(pad);
        content.addView(binding.screenshotGallery, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(this, 320)));
        binding.screenshotIndicator = new ScreenshotIndicator(this,
                ThemeResource.getStyleInfo(style).getSelectedColor());
        content.addView(binding.screenshotIndicator, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(this, 12)));
        binding.screenshotGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.screenshotIndicator.setCurrent(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        content.addView(moduleTitle("应用介绍"));
        binding.descShort = new TextView(this);
        binding.descShort.setTextColor(Color.DKGRAY);
        binding.descShort.setMaxLines(3);
        binding.descShort.setEllipsize(TextUtils.TruncateAt.END);
        content.addView(binding.descShort);
        binding.descFull = new TextView(this);
        binding.descFull.setTextColor(Color.DKGRAY);
        binding.descFull.setVisibility(View.GONE);
        content.addView(binding.descFull);
        Button more = new Button(this);
        more.setText("更多");
        more.setVisibility(View.GONE);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.descShort.setVisibility(View.GONE);
                binding.descFull.setVisibility(View.VISIBLE);
                v.setVisibility(View.GONE);
            }
        });
        binding.moreButton = more;
        content.addView(more, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        return content;
    }

    private TextView moduleTitle(String text) {
        TextView title = TextViewFactory.createView(TextViewType.DETAIL_MODULE_TITLE);
        title.setText(text);
        return title;
    }

    @Override
    protected void onResume() {
        super.onResume();
        DownloadReceiver.getInstance().registerView(actionBar, app.getDownloadUrl(), TAG);
    }

    @Override
    protected void onPause() {
        DownloadReceiver.getInstance().unregister(TAG);
        super.onPause();
    }
}
