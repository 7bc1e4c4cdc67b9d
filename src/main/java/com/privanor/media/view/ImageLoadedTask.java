package com.privanor.media.view;

import android.graphics.drawable.Drawable;

import com.privanor.m.util.DrawableLoader;

import java.io.File;

final class ImageLoadedTask implements Runnable
{

    @Override
    public final void run()
    {
        // The file is checked again on this thread; the view may have been given another path
        // while the download ran.
        if(file != null && file.exists() && imageLoadCallback.imageView.currentPath.equals(file.getPath()))
        {
            Drawable drawable = DrawableLoader.loadDrawable(imageLoadCallback.imageView.context, file.getAbsolutePath());
            if(drawable != null)
                imageLoadCallback.imageView.setImageDrawable(drawable);
        }
    }

    ImageLoadedTask(ImageLoadCallback imageLoadCallback, File loadedFile)
    {
        this.imageLoadCallback = imageLoadCallback;
        file = loadedFile;
    }

    final ImageLoadCallback imageLoadCallback;
    final  File file;
}
