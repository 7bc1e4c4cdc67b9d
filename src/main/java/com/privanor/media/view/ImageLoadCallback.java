package com.privanor.media.view;

import com.privanor.m.net.ImageLoadListener;

import java.io.File;

final class ImageLoadCallback implements ImageLoadListener
{

    @Override
    public final void onImageLoaded(int index, File file)
    {
        // The download may finish on any thread; posting moves the view update to the view's own
        // thread.
        imageView.handler.post(new ImageLoadedTask(this, file));
    }

    ImageLoadCallback(AsyncImageView asyncImageView)
    {
        imageView = asyncImageView;
    }

    final AsyncImageView imageView;
}
