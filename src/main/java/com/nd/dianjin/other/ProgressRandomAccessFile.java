/*
 * Opens a file for reading and writing and, after each write of a byte range, tells the owning
 * DownloadTask the running number of bytes written through it.
 */
package com.nd.dianjin.other;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

final class ProgressRandomAccessFile extends RandomAccessFile {
	private volatile int bytesWritten;
	final DownloadTask owner;

	public ProgressRandomAccessFile(DownloadTask owner, File file)
			throws FileNotFoundException {
		super(file, "rw");
		this.bytesWritten = 0;
		this.owner = owner;
	}

	@Override
	public final void write(byte[] buffer, int start, int count)
			throws IOException {
		super.write(buffer, start, count);
		// Counts bytes since this object was opened, not the file position.
		this.bytesWritten += count;
		owner.updateProgress(this.bytesWritten);
	}
}
