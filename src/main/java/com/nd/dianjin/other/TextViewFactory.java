/*
 * Builds the TextViews the offer wall uses for titles, app names, summaries, free space and
 * section headings, chosen by TextViewType in createView or by calling a creator directly. Each
 * creator makes a fresh TextViewBuilder on DianJinPlatform.sContext, which must be set first. It
 * applies sizes converted from dp and fixed colours, then returns the view. The
 * style-to-navbar-image map is filled lazily on the first createTitle call.
 */
package com.nd.dianjin.other;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.DianJinPlatform.OfferWallStyle;

import java.util.HashMap;

public class TextViewFactory {

    /**
     * Navbar image file names keyed by style; the map is empty until createTitle first runs.
     */
    private static HashMap<OfferWallStyle, String> backgrounds = new HashMap<OfferWallStyle, String>();
    
    public static TextView createTitle() {
        // The isEmpty check makes the four entries get added only once.
        if (backgrounds.isEmpty()) {
            initBackgrounds();// 初始化头部图片
        }

        // 头部布局定义
        TextViewBuilder title = new TextViewBuilder(DianJinPlatform.sContext);

        // 45 dp converted to pixels: at density 2.0 this is 90 px, and the 6 dp top margin below
        // becomes 12 px.
        int topBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45,
                                                           DianJinPlatform.sContext.getResources().getDisplayMetrics());

        // -1为MATCH_PARENT
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, topBarHeight);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);// 居中
        lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                                                       DianJinPlatform.sContext.getResources().getDisplayMetrics());
        // Text size 18 sp in white, centred within the view and, through CENTER_IN_PARENT, within
        // the parent.
        title.textSize(18).textColor(Color.WHITE).gravity(Gravity.CENTER).layoutParams(lp);

        return title.getTextView();
    }

    public static TextView createView(TextViewType type) {
        TextView view = null;
        // A null type throws NullPointerException here, and every TextViewType value has a case.
        switch (type) {
        case TITLE:
            view = createTitle();
            break;
        case OFFERWALL_ITEM_APPNAME:
            view = createAppNameView();
            break;
        case REMAIN_FILE_SIZE:
        	view = createRemainFileSize();
        	break;
        case APPSUMMARY:
        	view = createAppSummary();
        	break;
        case DETAIL_MODULE_TITLE:
        	view = createDetailModuleTitle();
        	break;
        }
        return view;
    }
    
    /**
     * 创建Offerwall item中的appname
     */
    public static TextView createAppNameView() {
        int width = DensityUtil.dipToPx(DianJinPlatform.sContext, 167.0F);
        int height = DensityUtil.dipToPx(DianJinPlatform.sContext, 20.0F);

        int left = DensityUtil.dipToPx(DianJinPlatform.sContext, 6.67F);
        int top = DensityUtil.dipToPx(DianJinPlatform.sContext, 5.0F);
        int right = DensityUtil.dipToPx(DianJinPlatform.sContext, 1.34F);
        int bottom = DensityUtil.dipToPx(DianJinPlatform.sContext, 1.34F);

        // 167x20 dp with small margins; the text is single-line, black, 16 sp, and gets a trailing
        // ellipsis when the name is too long.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(width, height));
        lp.setMargins(left, top, right, bottom);

        TextViewBuilder appName = new TextViewBuilder(DianJinPlatform.sContext);
        appName.singleLine().textSize(16).textColor(Color.BLACK)
               .ellipsize(TextUtils.TruncateAt.END).layoutParams(lp);

        return appName.getTextView();
    }
    
    /**
     * 剩余硬盘空间TextView创建
     */
    public static TextView createRemainFileSize() {
    	TextViewBuilder builder = new TextViewBuilder(DianJinPlatform.sContext);
    	// No layout params are set, so unless the caller sets them, the parent's addView supplies
    	// its default ones.
    	builder.singleLine().textSize(11).textColor(Color.rgb(140, 139, 139));
    	return builder.getTextView();
    }
    
    /**
     * 创建Offerwall item中的app summary
     */
    public static TextView createAppSummary() {
    	TextViewBuilder tvSummary = new TextViewBuilder(DianJinPlatform.sContext);
		// Same grey and size as the remaining-space view, but not limited to one line.
		tvSummary.textSize(11).textColor(Color.rgb(140, 139, 139))
				.ellipsize(TextUtils.TruncateAt.END);
		return tvSummary.getTextView();
    }

    private static void initBackgrounds() {
        backgrounds.put(OfferWallStyle.BLUE, "dianjin_navbar_blue.png");

        backgrounds.put(OfferWallStyle.BROWN, "dianjin_navbar_brown.png");

        backgrounds.put(OfferWallStyle.ORANGE, "dianjin_navbar_orange.png");

        backgrounds.put(OfferWallStyle.PINK, "dianjin_navbar_pink.png");
    }
    
    /**
     * 创建信息模块标题TextView
     */
    private static TextView createDetailModuleTitle() {
        TextViewBuilder title = new TextViewBuilder(DianJinPlatform.sContext);
        title.textColor(Color.BLACK);
        title.textSize(18);
        
        // Plain ViewGroup params that wrap the text, so this view carries no RelativeLayout rules.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title.layoutParams(lp);
        
        return title.getTextView();
    }
}
