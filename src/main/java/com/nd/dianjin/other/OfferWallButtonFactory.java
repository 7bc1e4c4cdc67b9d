/*
 * Creates the offer wall's Buttons by ButtonType, each sized in dp, given RelativeLayout or
 * LinearLayout params and built through ButtonBuilder. Per-style normal and pressed image file
 * names live in four static maps, which the static block fills before any factory call. Every
 * button is built with DianJinPlatform.sContext, which must be set before the first call. Only the
 * four OfferWallStyle values registered here have images.
 */
package com.nd.dianjin.other;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.DianJinPlatform.OfferWallStyle;

import java.util.HashMap;

public class OfferWallButtonFactory {
	
	// 下载管理按钮图片 
	private static HashMap<OfferWallStyle, String> managerPressedBackgrounds = new HashMap<OfferWallStyle, String>();
	/**
	 * Normal-state download-manager images; the map above holds the pressed ones, and PINK maps to
	 * the files named rosy.
	 */
	private static HashMap<OfferWallStyle, String> managerBackgrounds = new HashMap<OfferWallStyle, String>();
	
    // 返回按钮图片
    private static HashMap<OfferWallStyle, String> backgrounds = new HashMap<OfferWallStyle, String>();
    /**
     * Pressed-state back-button images; the map above holds the normal ones, and initBackgrounds
     * fills both.
     */
    private static HashMap<OfferWallStyle, String> pressedBackgrounds = new HashMap<OfferWallStyle, String>();

    static {
        // Runs once at class load, so the maps are complete before createButton can read them.
        initBackgrounds();// 初始化offerwall的背景图片
        initDownloadManagerImages();// 初始化download manager的背景图片
    }

    public static Button createButton(ButtonType type, OfferWallStyle style) {
        Button button = null;

        // A null type throws NullPointerException from the switch, and every ButtonType value has
        // a case.
        switch (type) {// 根据button类型创建button
        case BACK:
            button = createBackButton(style);
            break;
        case ENTER_DOWNLOAD_MANAGER:
            button = createDownloadManagerButton(style);
            break;
        case DOWNLOAD_EDIT:
            button = createDownloadEditButton();
            break;
        case APP_DETAIL:
            button = createAppDetailButton();
            break;
        case INSTALL:
        	button = createInstallButton(style);
        	break;
        }

        return button;
    }

    /**
     * 创建安装按钮
     */
    private static Button createInstallButton(OfferWallStyle style) {
    	// 62x33 dp, right-aligned and vertically centred with an 8 dp right margin; it starts
    	// disabled, with white centred text of size 12 and no background image set here.
    	int width = DensityUtil.dipToPx(DianJinPlatform.sContext, 62.0F);
    	int height = DensityUtil.dipToPx(DianJinPlatform.sContext, 33.0F);
    	int margin = DensityUtil.dipToPx(DianJinPlatform.sContext, 8.0F);
        // Wrapping the size in ViewGroup.LayoutParams first gives the same width and height as the
        // two-int constructor used elsewhere.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(width, height));
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.setMargins(0, 0, margin, 0);
        
        ButtonBuilder installButton = new ButtonBuilder(DianJinPlatform.sContext);
        installButton.layoutParams(lp).textSize(12.0f)
                     .enabled(false).gravity(Gravity.CENTER).textColor(Color.WHITE);
        return installButton.build();
	}

	/**
     * 初始化offerwall的背景图片
     */
    private static void initBackgrounds() {
        pressedBackgrounds.put(OfferWallStyle.ORANGE, "dianjin_bt_orange_click.png");
        backgrounds.put(OfferWallStyle.ORANGE, "dianjin_bt_orange.png");

        pressedBackgrounds.put(OfferWallStyle.BROWN, "dianjin_bt_brown_click.png");
        backgrounds.put(OfferWallStyle.BROWN, "dianjin_bt_brown.png");

        pressedBackgrounds.put(OfferWallStyle.BLUE, "dianjin_bt_blue_click.png");
        backgrounds.put(OfferWallStyle.BLUE, "dianjin_bt_blue.png");

        pressedBackgrounds.put(OfferWallStyle.PINK, "dianjin_bt_pink_click.png");
        backgrounds.put(OfferWallStyle.PINK, "dianjin_bt_pink.png");
    }

    /**
     * 创建download manager
     */
    private static Button createDownloadManagerButton(OfferWallStyle style) {

        int width = DensityUtil.dipToPx(DianJinPlatform.sContext, 74.0F);
        int height = DensityUtil.dipToPx(DianJinPlatform.sContext, 37.0F);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);

        // Only the right margin is non-zero: 6 dp keeps the button off the right edge it is
        // aligned to.
        lp.setMargins(0, 0, DensityUtil.dipToPx(DianJinPlatform.sContext, 6.0F), 0);

        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        ButtonBuilder builder = new ButtonBuilder(DianJinPlatform.sContext);

        // A style without an entry passes null for both images.
        builder.layoutParams(lp).backgrounds(managerBackgrounds.get(style), managerPressedBackgrounds.get(style));

        return builder.build();
    }
    
    /**
     * 初始化downloadmanager的图片资源
     */
    private static void initDownloadManagerImages() {
        managerBackgrounds.put(OfferWallStyle.BLUE, "dianjin_bt_download_manager_blue.png");
        managerPressedBackgrounds.put(OfferWallStyle.BLUE, "dianjin_bt_download_manager_blue_click.png");

        managerBackgrounds.put(OfferWallStyle.BROWN, "dianjin_bt_download_manager_brown.png");
        managerPressedBackgrounds.put(OfferWallStyle.BROWN, "dianjin_bt_download_manager_brown_click.png");
        
        managerBackgrounds.put(OfferWallStyle.ORANGE, "dianjin_bt_download_manager_orange.png");
        managerPressedBackgrounds.put(OfferWallStyle.ORANGE, "dianjin_bt_download_manager_orange_click.png");
        
        managerBackgrounds.put(OfferWallStyle.PINK, "dianjin_bt_download_manager_rosy.png");
        managerPressedBackgrounds.put(OfferWallStyle.PINK, "dianjin_bt_download_manager_rosy_click.png");
    }

    /**
     * 创建底部下载page 的 编辑按钮
     */
    private static Button createDownloadEditButton() {
        int width = DensityUtil.dipToPx(DianJinPlatform.sContext, 68.0F);
        int height = DensityUtil.dipToPx(DianJinPlatform.sContext, 37.0F);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // Right-aligned and vertically centred at 68x37 dp with a 6 dp right inset, with no images
        // or text set here.
        params.rightMargin = DensityUtil.dipToPx(DianJinPlatform.sContext, 6.0F);

        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        ButtonBuilder builder = new ButtonBuilder(DianJinPlatform.sContext);
        builder.layoutParams(params);

        return builder.build();
    }

    /**
     * 创建offerwall头部应用详情界面的返回按钮
     */
    private static Button createBackButton(OfferWallStyle style) {
    	DebugLog.debug("createBackButton", "createBackButton--DianJinPlatform.sContext=" + DianJinPlatform.sContext);
    	ButtonBuilder btBack = new ButtonBuilder(DianJinPlatform.sContext);
        
        //设置返回按钮的参数
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                DensityUtil.dipToPx(DianJinPlatform.sContext, 68.0F), 
                DensityUtil.dipToPx(DianJinPlatform.sContext, 37.0F));
        
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Left margin only; with no ALIGN_PARENT rule, RelativeLayout places the button at the
        // parent's left by default.
        layoutParams.leftMargin = DensityUtil.dipToPx(DianJinPlatform.sContext, 6.0F);
        
        btBack.layoutParams(layoutParams).backgrounds(backgrounds.get(style), pressedBackgrounds.get(style)).gravity(Gravity.CENTER);

        return btBack.build();
    }

    /**
     * 创建应用详情页面的 安装按钮
     */
    private static Button createAppDetailButton() {
        int width = DensityUtil.dipToPx(DianJinPlatform.sContext, 121.0F);
        int height = DensityUtil.dipToPx(DianJinPlatform.sContext, 38.0F);

        ButtonBuilder downloadButton = new ButtonBuilder(DianJinPlatform.sContext);
        // LinearLayout params, so this button is meant for a LinearLayout parent, unlike the
        // others, which use RelativeLayout params.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);

        // 121x38 dp, starting disabled, with black centred text over nine-patch images.
        downloadButton.layoutParams(layoutParams).enabled(false).textColor(Color.BLACK).gravity(Gravity.CENTER)// 文字居中
                      .ninePatchBackgrounds("dianjin_app_detail_press.9.png", "dianjin_app_detail.9.png");

        return downloadButton.build();
    }
}
