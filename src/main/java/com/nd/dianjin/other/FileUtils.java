/*
 * Small file helpers: updating a file's timestamp, checking for or deleting a file under the
 * download path that DownloadLauncher resolves, and reading a stream fully into memory.
 */
package com.nd.dianjin.other;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
	public static void touch(String filename) {
		File f = new File(filename);
		// The boolean result is ignored, so a missing file is silently left alone.
		f.setLastModified(System.currentTimeMillis());
	}
	
	public static boolean fileExists(Context context, String filename) {
		File f = new File(DownloadLauncher.getDownloadPath(context, filename));
		return f.exists();
	}
	
	public static byte[] readBytes(InputStream inputStream) throws IOException {
	    byte[] buffer = new byte[1024]; 
	    ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
	    
	    int len = 0;
	    try {
	        while ((len = inputStream.read(buffer)) != -1) {
	        	byteBuffer.write(buffer, 0, len);
	        }
	    } finally {
	        // The stream is closed even when read throws, so callers must not reuse it.
	        inputStream.close();
	    }
	    
	    byte[] data = byteBuffer.toByteArray();
	    byteBuffer.close();
	    return data;
	}
	
	public static void deleteFile(Context context, String filename) {
		if (fileExists(context, filename)) {
		    File f = new File(DownloadLauncher.getDownloadPath(context, filename));
		    f.delete();
		}
	}
}
