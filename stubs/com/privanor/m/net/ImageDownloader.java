/*
 * Missing SDK class (image downloads to cache files), written from its callers AsyncImageView and
 * MainPage: fetches the address on a background thread into a temporary file, renames it to the
 * target, then tells the listener.
 */
package com.privanor.m.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageDownloader {
	private static ImageDownloader instance;
	private final ExecutorService executor = Executors.newFixedThreadPool(2);

	public static synchronized ImageDownloader getInstance() {
		if (instance == null) {
			instance = new ImageDownloader();
		}
		return instance;
	}

	public void download(final String url, final int index, final ImageLoadListener listener, final File target) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				File temp = new File(target.getPath() + ".tmp");
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(10000);
					connection.setReadTimeout(10000);
					target.getParentFile().mkdirs();
					InputStream in = connection.getInputStream();
					OutputStream out = new FileOutputStream(temp);
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
					}
					out.close();
					in.close();
					connection.disconnect();
					temp.renameTo(target);
				} catch (IOException e) {
					temp.delete();
				}
				listener.onImageLoaded(index, target);
			}
		});
	}
}
