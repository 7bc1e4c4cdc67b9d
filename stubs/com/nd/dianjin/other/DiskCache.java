/*
 * Stand-in for the offer-wall SDK's on-disk image cache (missing from the first commit): one PNG
 * file per URL in the app's cache folder.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;

public class DiskCache {
    private final File dir;

    public DiskCache(Context context) {
        dir = new File(context.getCacheDir(), "dianjin_images");
    }

    private File fileOf(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return new File(dir, new BigInteger(1, digest).toString(16));
        } catch (Exception e) {
            return new File(dir, Integer.toHexString(url.hashCode()));
        }
    }

    public Bitmap get(String url) {
        File file = fileOf(url);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public void put(String url, Bitmap bitmap) {
        dir.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(fileOf(url));
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            DebugLog.e("DiskCache", "cannot cache " + url + ": " + e);
        }
    }
}
