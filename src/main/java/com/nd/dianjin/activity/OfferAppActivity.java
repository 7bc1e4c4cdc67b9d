/*
 * Hosts the offer wall screen: two offer lists shown as the two pages of a ViewPager, below a
 * title bar and a tab strip. onCreate restores the app id and keys from saved state and reads
 * orientation and style from the intent. It must then call initViews before buildContent, because
 * building the adapter and page listener reads the pager and both list controllers. onResume
 * refreshes both lists and registers download receivers and the message router; onPause
 * unregisters them. A static state listener is told 1 once the screen is built and 0 on destroy.
 */
package com.nd.dianjin.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.activity.pager.ViewPagerTitleIndicator;
import com.nd.dianjin.activity.pager.ViewPagerTitleIndicator.OnItemClickListener;
import com.nd.dianjin.appdownload.DownloadReceiver;
import com.nd.dianjin.listener.OfferWallStateListener;
import com.nd.dianjin.other.AppChecker;
import com.nd.dianjin.other.AppInstaller;
import com.nd.dianjin.other.BackClickListener;
import com.nd.dianjin.other.CipherKeys;
import com.nd.dianjin.other.DebugLog;
import com.nd.dianjin.other.DensityUtil;
import com.nd.dianjin.other.DownloadManagerClickListener;
import com.nd.dianjin.other.MessageRouter;
import com.nd.dianjin.other.OfferListController;
import com.nd.dianjin.other.OfferPagerAdapter;
import com.nd.dianjin.other.OfferWallButtonFactory;
import com.nd.dianjin.other.ButtonType;
import com.nd.dianjin.other.StyleInfo;
import com.nd.dianjin.other.TabPageChangeListener;
import com.nd.dianjin.other.ThemeResource;
import com.nd.dianjin.ui.widget.xlist.XListView;

public class OfferAppActivity extends Activity implements
        OnItemClickListener {
    
    /**
     * Static, so it is shared by every instance; onDestroy clears it, and it must be set again
     * before the next launch to hear the states.
     */
    private static OfferWallStateListener stateListener;
    /**
     * Starts as the first declared style until applyStyle replaces it with the index from the
     * intent.
     */
    private DianJinPlatform.OfferWallStyle style = DianJinPlatform.OfferWallStyle.values()[0];
    private OfferListController essentialList;
    private OfferListController featuredList;
    /**
     * 0 requests landscape, 1 portrait, any other value follows the sensor; the same value is
     * passed to both list controllers.
     */
    private int orientation;
    private ViewPager pager;

    private Drawable buildStyleBackground(final DianJinPlatform.OfferWallStyle style) {
        StyleInfo info = ThemeResource.getStyleInfo(style);
        Drawable background = ThemeResource.getDrawable(this, info.getBackgroundName());
        return background;
    }
    
    public static DianJinPlatform.OfferWallStyle getStyleOf(OfferAppActivity activity) {
        return activity.style;
    }
    
    private TabPageChangeListener createPageChangeListener(ViewPagerTitleIndicator indicator) {
        // Keys 0 and 1 must match the order of the list array and titles in createPagerAdapter,
        // since the key is the page index.
        SparseArray<OfferListController> array = new SparseArray<OfferListController>();
        array.put(0, essentialList);
        array.put(1, featuredList);
        return new TabPageChangeListener(array, indicator);
    }
    
    private void applyOrientation(final int orientation) {
        if (orientation == 0) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == 1) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * The adapter is set before setViewPager because the indicator reads the adapter's titles
     * there. onPageSelected(0) is called by hand so the first page gets its selection handling
     * without a swipe.
     */
    private void setupPager(LinearLayout tabBar) {
        ViewPagerTitleIndicator indicator = createIndicator();
        TabPageChangeListener changeListener = createPageChangeListener(indicator);
        pager.setOnPageChangeListener(changeListener);
        pager.setAdapter(createPagerAdapter());
        pager.setBackgroundDrawable(ThemeResource.getDrawable(this, "dianjin_listviewbackground.png"));
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Weight 1 with MATCH_PARENT height lets the pager take the height left over in the root
        // layout.
        params.weight = 1;
        pager.setLayoutParams(params);
        indicator.setViewPager(pager);
        changeListener.onPageSelected(0);
        tabBar.addView(indicator);
    }
    
    public static void setStateListener(final OfferWallStateListener listener) {
        stateListener = listener;
    }
    
    public static int getOrientationOf(OfferAppActivity activity) {
        return activity.orientation;
    }
    
    private void buildContent() {
        final LinearLayout root = createRootLayout();
        LinearLayout tabLayout = createTabBar();
        setupPager(tabLayout);
        // The tab bar is added before the pager, so it sits between the title bar (added in
        // createRootLayout) and the pager.
        root.addView(tabLayout);
        root.addView(pager);
        this.setContentView(root);
    }
    
    private void applyStyle(final int index) {
        // An index outside the enum's range throws ArrayIndexOutOfBoundsException here, during
        // onCreate.
        style = DianJinPlatform.OfferWallStyle.values()[index];
    }
    
    private void initViews() {
        // These three objects must exist before buildContent, which reads all of them.
        pager = new ViewPager(this);
        // The type passed here (1) is the same one queried with getAppsByType in onResume to
        // decide whether pull refresh stays enabled.
        essentialList = new OfferListController(this, 1, orientation);
        featuredList = new OfferListController(this, 2, orientation);
    }
    
    private LinearLayout createRootLayout() {
        final LinearLayout root = new LinearLayout(this);
        root.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(createTitleBar());
        root.setBackgroundColor(0xFF000000);
        return root;
    }
    
    private LinearLayout createTabBar() {
        LinearLayout tabBar = new LinearLayout(this);
        tabBar.setGravity(Gravity.CENTER);
        tabBar.setBackgroundDrawable(ThemeResource.getDrawable(this, "dianjin_tab_bar_bg.png"));
        tabBar.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(this, 30)));
        return tabBar;
    }
    
    private ViewPagerTitleIndicator createIndicator() {
        StyleInfo styleInfo = ThemeResource.getStyleInfo(style);
        Drawable iconDrawable = ThemeResource.getDrawable(this, styleInfo.getIndicatorImageName());
        ViewPagerTitleIndicator indicator = new ViewPagerTitleIndicator(this, iconDrawable, styleInfo.getSelectedColor());
        indicator.setOnItemClickListener(this);
        // Two visible titles, matching the two pages, so the indicator uses its side-by-side
        // drawing path.
        indicator.setVisibleTitleCount(2);
        indicator.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return indicator;
    }
    
    private OfferPagerAdapter createPagerAdapter() {
        XListView[] listArray = new XListView[]{essentialList.getListView(), featuredList.getListView()};
        // Titles follow the same order as listArray, so page 0 gets the first title.
        String[] titles = new String[] {"必备应用", "精品游戏"};
        OfferPagerAdapter adapter = new OfferPagerAdapter(listArray, titles, this);
        return adapter;
    }
    
    private RelativeLayout createTitleBar() {
        final RelativeLayout root = new RelativeLayout(this);
        // 50 dip in pixels; at a density of 2.0 this is 100 px.
        final int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        root.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        root.setBackgroundDrawable(buildStyleBackground(style));
        root.addView(createBackButton());
        root.addView(createDownloadButton());
        root.addView(createTitleView());
        return root;
    }
    
    private Button createBackButton() {
        final Button backButton = OfferWallButtonFactory.createButton(ButtonType.BACK, style);
        backButton.setText("返回");
        backButton.setOnClickListener(new BackClickListener(this));
        return backButton;
    }
    
    private TextView createTitleView() {
        TextView titleView = new TextView(this);
        titleView.setText("装机必备");
        int titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, titleHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Pushes the centered title 6 dip down from the bar's center.
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18f);
        titleView.setTextColor(0xffffffff);
        titleView.setLayoutParams(params);
        return titleView;
    }
    
    private Button createDownloadButton() {
        final Button downloadButton = OfferWallButtonFactory.createButton(ButtonType.ENTER_DOWNLOAD_MANAGER, style);
        downloadButton.setText("下载管理");
        downloadButton.setPadding(0, 0, 0, 0);
        downloadButton.setOnClickListener(new DownloadManagerClickListener(this));
        return downloadButton;
    }
    
    public DianJinPlatform.OfferWallStyle getStyle() {
        return style;
    }
    
    @Override
    public void onItemClick(int position, String title) {
        // The animated page change also reaches the pager's page change listener, which updates
        // the lists and the indicator.
        pager.setCurrentItem(position, true);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.debug("OfferActivity", "OfferAppActivity的onCreate方法");
        // Only fills the global context when it is unset, for example after the process was
        // restarted straight into this screen.
        if (DianJinPlatform.sContext == null) {
            DianJinPlatform.sContext = this.getApplicationContext();
            DebugLog.debug("OfferActivity", "DianJinPlatform.sContext ="
                    + DianJinPlatform.sContext);
        }
        // 恢复保存过的应用信息和密钥
        if (savedInstanceState != null) {
            DebugLog.debug("OfferActivity", "savedInstanceState != null");
            // Falls back to 0 when no app id was saved.
            final int appId = savedInstanceState.getInt("appId", 0);
            CipherKeys.setAppId(appId);
            final String appKey = savedInstanceState
                    .getString("appKey");
            CipherKeys.setAppKey(appKey);
            // Logged before the assignment below, so the log shows the key held before the
            // restore.
            DebugLog.debug("getPublicKey", "onCreate---->PlatformDataHub.sPublicKey="
                    + CipherKeys.publicKey);

            CipherKeys.publicKey = savedInstanceState
                    .getString("key");

            // Re-initialized with the restored app key, because the saved state here means the
            // in-memory setup may be gone.
            MessageRouter.initialize(DianJinPlatform.sContext,
                    CipherKeys.appKey, "dianjin_sdk");
        }
        Intent intent = getIntent();
        // The extra is read under the key "oriention" exactly as spelled; when it is absent, the
        // default 0 gives landscape.
        orientation = intent.getIntExtra("oriention", 0);
        applyOrientation(orientation);
        this.applyStyle(intent.getIntExtra("style", 0));
        // Must run before setContentView in buildContent; Android rejects window features
        // requested after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.initViews();
        this.buildContent();
        if (stateListener != null) {
            // Reported only after the whole view tree is built.
            stateListener.onOfferWallState(1);
        }
    }
    
    @Override
    protected void onDestroy() {
        if (stateListener != null) {
            // Reports 0 and then drops the reference, so a later instance stays silent until a
            // listener is set again.
            stateListener.onOfferWallState(0);
            stateListener = null;
        }
        super.onDestroy();
    }
    
    @Override
    protected void onPause() {
        // Unregistered under the class's simple name; onPause mirrors the registrations made in
        // onResume.
        DownloadReceiver.getInstance().unregister(
                OfferAppActivity.class.getSimpleName());
        MessageRouter.unregister(this);
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        DebugLog.debug("OfferActivity", "OfferAppActivity的onResume方法");
        super.onResume();
        // Re-checks apps and reinitializes the installer on each resume, so both lists are
        // refreshed with install states that may have changed while paused.
        AppChecker.check();
        AppInstaller.init(this);
        essentialList.notifyAdapterChanged();
        featuredList.notifyAdapterChanged();
        
        // 注册下载广播监听器
        essentialList.registerDownloadReceiver();
        featuredList.registerDownloadReceiver();
        
        // 如果本地的必备应用为空 则不能进行下拉
        if (AppInstaller.getAppsByType(1).size() == 0) {
            essentialList.getListView().setPullRefreshEnable(false);
        }
        MessageRouter.register(this);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        DebugLog.debug("OfferActivity", "onSaveInstanceState方法");
        // These three values are the ones onCreate reads back when it gets a non-null bundle.
        outState.putInt("appId", CipherKeys.appId);
        outState.putString("appKey", CipherKeys.appKey);
        outState.putString("key", CipherKeys.publicKey);
        super.onSaveInstanceState(outState);
    }
}
