/*
 * Decodes image bytes into a Bitmap, optionally downsampled so the result holds at most about
 * 57,600 pixels. decodeBitmap first reads only the bounds. calculateInSampleSize then turns the
 * raw ratio from computeInitialSampleSize into a power of two up to 8, or a multiple of 8 above
 * that, and the second decode uses it.
 */
package com.nd.dianjin.other;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder {
	/**
	 * 计算出合适的压缩比。
	 */
	public static int calculateInSampleSize(
		    BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
	    int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);
	 
	    int roundedSize;
	    // Rounds up: 3 becomes 4 and 5 becomes 8; above 8, 9 becomes 16 and 17 becomes 24.
	    if (initialSize <= 8) {
	        roundedSize = 1;
	        while (roundedSize < initialSize) {
	            roundedSize <<= 1;
	        }  
	    } else {
	        roundedSize = (initialSize + 7) / 8 * 8;    
	    }
	 
	    return roundedSize;
	}

    public static Bitmap decodeBitmap(byte[] data, boolean inSampleSize) {
        int len = data.length;
        BitmapFactory.Options options = new BitmapFactory.Options();

        if (inSampleSize) {
            // The bounds-only pass fills outWidth and outHeight without allocating pixels; the
            // flag must be cleared again, or the final decode returns no bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, len, options);
            options.inSampleSize = calculateInSampleSize(options, -1, 57600);
            options.inJustDecodeBounds = false;
        }
        options.inPurgeable = true;
        options.inInputShareable = true;
        return BitmapFactory.decodeByteArray(data, 0, len, options);
    }

	private static int computeInitialSampleSize(
            BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        int lowerBound = (maxNumOfPixels == -1) ? 1 :
                (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 :
                (int) Math.min(Math.floor(w / minSideLength),
                                  Math.floor(h / minSideLength));
        int init;
        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            init = lowerBound;
        } else if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            init = 1;
        } else if (minSideLength == -1) {
            init = lowerBound;
        } else {
            init = upperBound;
        }
        return init;
    }
}
