/*
 * Stand-in for the offer-wall SDK's nine-patch loader (missing from the first commit): an asset
 * image as a NinePatchDrawable if it carries a compiled nine-patch chunk, else as a plain bitmap.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.io.IOException;
import java.io.InputStream;

public class NinePatchLoader {
    public static Drawable load(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            byte[] chunk = bitmap.getNinePatchChunk();
            if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), null);
            }
            return new BitmapDrawable(context.getResources(), bitmap);
        } finally {
            in.close();
        }
    }
}
