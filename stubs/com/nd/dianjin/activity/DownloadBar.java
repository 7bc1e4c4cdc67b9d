/*
 * Stand-in for the offer-wall SDK's download progress bar (missing from the first commit): a thin
 * bar in the wall's colour, grey while paused, shown only while an offer is being downloaded or
 * waits to be installed.
 */
package com.nd.dianjin.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.nd.dianjin.other.AppInfo;
import com.nd.dianjin.other.AppState.AppInstallState;
import com.nd.dianjin.other.DensityUtil;

public class DownloadBar extends View {
    /** Same constants, in the same order, as DianJinPlatform.OfferWallStyle. */
    public enum DownloadBarStyle {
        ORANGE(Color.rgb(0x74, 0xaf, 0x25)), BROWN(Color.rgb(0x86, 0x48, 0x28)),
        PINK(Color.rgb(0xce, 0x49, 0x77)), BLUE(Color.rgb(0x00, 0x76, 0xd6));

        final int color;

        DownloadBarStyle(int color) {
            this.color = color;
        }
    }

    private final DownloadBarStyle style;
    private final Paint paint = new Paint();
    private float progress;
    private boolean paused;

    public DownloadBar(Context context, DownloadBarStyle style) {
        super(context);
        this.style = style;
    }

    public float getProgress() {
        return progress;
    }

    /** Percent, 0 to 100. */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /** Shows the bar for a download in progress, paused, waiting or done, with its progress. */
    public void setDownloadStatus(AppInfo app) {
        AppInstallState state = app.getAppInstallState();
        paused = state == AppInstallState.APP_DOWNLOAD_PAUSE;
        setVisibility(state == AppInstallState.APP_DOWNLOADING || paused
                || state == AppInstallState.APP_DOWNLOAD_WAITING
                || state == AppInstallState.APP_DOWNLOADED_NOT_INSTALL ? VISIBLE : GONE);
        setProgress(app.getProgress());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                resolveSize(DensityUtil.dipToPx(getContext(), 24), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = DensityUtil.dipToPx(getContext(), 5);
        int top = getHeight() - h;
        paint.setColor(Color.rgb(0xdd, 0xdd, 0xdd));
        canvas.drawRect(0, top, getWidth(), getHeight(), paint);
        paint.setColor(paused ? Color.GRAY : style.color);
        canvas.drawRect(0, top, getWidth() * progress / 100f, getHeight(), paint);
    }
}
