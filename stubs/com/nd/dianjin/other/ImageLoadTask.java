/*
 * Stand-in for the offer-wall SDK's image fetch task (missing from the first commit): takes the
 * image from the disk cache or over HTTP, caches it, and shows it if the view still waits for it.
 */
package com.nd.dianjin.other;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    volatile String url;
    private final ImageLoader loader;
    private final WeakReference<ImageView> view;

    public ImageLoadTask(ImageLoader loader, ImageView imageView) {
        this.loader = loader;
        this.view = new WeakReference<ImageView>(imageView);
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        url = params[0];
        Bitmap bitmap = loader.diskCache.get(url);
        if (bitmap == null) {
            bitmap = loader.downloadBitmap(url);
            if (bitmap != null) {
                loader.diskCache.put(url, bitmap);
            }
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        loader.memoryCache.put(url, bitmap);
        ImageView imageView = view.get();
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable && ((AsyncDrawable) drawable).getTask() == this) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
