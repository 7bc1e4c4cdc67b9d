/*
 * Shows remote images in ImageViews, with one loader per asset placeholder path. display tries the
 * memory cache, then the disk cache, copying disk hits into memory. On a miss, loadImage puts an
 * AsyncDrawable holding a new ImageLoadTask into the view and runs the task with the url. The
 * view's drawable is the shared state: shouldLoad reads the task from it to skip a duplicate url
 * or cancel one for another url.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ImageLoader {
	private Drawable assetDrawable = null;
	Bitmap assetBitmap = null;
	MemoryCache memoryCache;
	DiskCache diskCache;
	
	/**
	 * Keyed by asset path; the Context passed on the first call for a path is the only one used to
	 * build that loader.
	 */
	private static HashMap<String, ImageLoader> instances = new HashMap<String, ImageLoader>();
	public synchronized static ImageLoader getInstance(Context context, String assetImagePath) {
		ImageLoader instance = instances.get(assetImagePath);
		if (null == instance) {
			instance = new ImageLoader(context, assetImagePath);
			instances.put(assetImagePath, instance);
		}
		return instance;
	}
	
	private ImageLoader(Context context, String assetImagePath) {
		memoryCache = MemoryCache.getInstance();
		diskCache = new DiskCache(context);
		
		// If the asset cannot be opened, both assetBitmap and assetDrawable stay null, and
		// loadImage with a null url then clears the view.
		try (InputStream assetStream = context.getResources().getAssets().open(assetImagePath)) {
			assetBitmap = BitmapFactory.decodeStream(assetStream);
			assetDrawable = new BitmapDrawable(assetBitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	// Return null if no LoadTask associated with imageView
	private static ImageLoadTask getLoadTask(ImageView imageView) {
		if (null != imageView) {
			Drawable drawable = imageView.getDrawable();
			if (drawable instanceof AsyncDrawable) {
				AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
				return asyncDrawable.getTask();
			}
		}
		return null;
	}
	
	// To avoid loading an already loaded(loading) url.
	private static boolean shouldLoad(String url, ImageView imageView) {
		ImageLoadTask loadTask = ImageLoader.getLoadTask(imageView);
		
		if (null != loadTask) {
			// there is a task loaded with the image view.
			if (loadTask.url != null && loadTask.url.equals(url)) {
				return false;
			} else {
				loadTask.cancel(true);
			}
		}
		return true;
	}
	
	// Download a bitmap, no cache is involved.
	final Bitmap downloadBitmap(String url) {
		Bitmap bitmap = null;
		
		// open the url as an inputstream.
		HttpClient client = new DefaultHttpClient();
		final HttpGet getRequest = new HttpGet(url);
		try {
			HttpResponse response = client.execute(getRequest);
			final int statusCode = response.getStatusLine().getStatusCode();
			// Any non-200 status yields null; the finally block below still aborts the request and
			// shuts the client down.
			if (statusCode != HttpStatus.SC_OK) {
				return null;
			}
			
			final HttpEntity entity = response.getEntity();
			InputStream inputStream = null;
			
			if (null != entity) {
				try {
					inputStream = entity.getContent();
					// decode the input stream, and get bitmap.
					byte[] data = FileUtils.readBytes(inputStream);
					// Downsamples to about 57,600 pixels via BitmapDecoder.
					bitmap = BitmapDecoder.decodeBitmap(data, true);
				} finally {
					if (null != inputStream) {
						inputStream.close();
					}
					entity.consumeContent();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			getRequest.abort();
			client.getConnectionManager().shutdown();
		}
		return bitmap;
	}
	
	final Bitmap getAssetBitmap() {
		if (null != assetDrawable) {
			return assetBitmap;
		} else {
			return null;
		}
	}
	
	private Bitmap loadBitmap(String url) {
		Bitmap bitmap = null;
		
		// Null or empty urls skip both caches and return null.
		if (!TextUtils.isEmpty(url)) {
			memoryCache.prepare();
			bitmap = memoryCache.get(url);
			if (null == bitmap) {
				// fetch bitmap from disk cache, and put it into memory cache.
				bitmap = diskCache.get(url);
				if (null != bitmap) {
					memoryCache.put(url, bitmap);
				}
			}
		}
		return bitmap;
	}
	
	private void loadImage(String url, final ImageView imageView) {
		// A null url shows the placeholder and starts no task; an empty url still reaches the
		// task.
		if (url == null) {
			imageView.setImageDrawable(assetDrawable);
			return;
		}
		
		if (ImageLoader.shouldLoad(url, imageView)) {
			final ImageLoadTask task = new ImageLoadTask(this, imageView);
			Drawable drawable = null;
			// If AsyncDrawable construction fails, the view is cleared but the task still runs.
			try {
				drawable = new AsyncDrawable(this, task);
			} catch (IOException e) {
				e.printStackTrace();
			}
			imageView.setImageDrawable(drawable);
			task.execute(url);
		}
	}
	
	// Main entrance of display bitmap to image view
	public void display(String url, ImageView imageView) {
		final Bitmap bitmap = loadBitmap(url);
		if (null != bitmap) {
			// Called only so that a pending task for another url is cancelled; its return value is
			// not needed here.
			ImageLoader.shouldLoad(url, imageView);
			imageView.setImageBitmap(bitmap);
		} else {
			loadImage(url, imageView);
		}
	}
	
}
