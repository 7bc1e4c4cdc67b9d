/*
 * Stand-in for the offer-wall SDK's loading drawable (missing from the first commit): shows the
 * loader's placeholder image while its task fetches the real one, and remembers that task.
 */
package com.nd.dianjin.other;

import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class AsyncDrawable extends BitmapDrawable {
    private final WeakReference<ImageLoadTask> task;

    public AsyncDrawable(ImageLoader loader, ImageLoadTask task) throws IOException {
        super(loader.getAssetBitmap());
        if (loader.getAssetBitmap() == null) {
            throw new IOException("placeholder image missing");
        }
        this.task = new WeakReference<ImageLoadTask>(task);
    }

    public ImageLoadTask getTask() {
        return task.get();
    }
}
