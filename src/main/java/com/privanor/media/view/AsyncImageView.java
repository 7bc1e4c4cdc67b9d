package com.privanor.media.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import com.privanor.m.util.DrawableLoader;
import com.privanor.m.net.ImageDownloader;

import java.io.File;

//
// 异步加载的图片
//
public final class AsyncImageView extends ImageView {
    public AsyncImageView(Context context) {
        super(context);
        // currentPath records the last file requested, so a download that finishes late cannot
        // overwrite a newer image.
        currentPath = "";
        this.context = context;        
        // The Handler binds to the creating thread, normally the UI thread, where finished
        // downloads get applied.
        handler = new Handler();
    }

    public final void setDefaultIcon() {
        setImageResource(android.R.drawable.sym_def_app_icon);
    }

    public final void loadImage(String url, File file) {
        //缓存文件是否存在
        if(file != null) {
            currentPath = file.getPath();
            if(file.exists()) {
                Drawable drawable = DrawableLoader.loadDrawable(context, file.getAbsolutePath());
                if(drawable != null) setImageDrawable(drawable);
            }
            else {
                ImageDownloader.getInstance().download(url, 1, new ImageLoadCallback(this), file);
            }
        }
    }

    String currentPath;
    Context context;
    Handler handler;
}
