/*
 * Counts every byte that passes through the wrapped stream and compares the total with the
 * expected length when the stream ends. All read paths go through checkReadSoFarOrThrow. It adds
 * each non-negative count, and on -1 it throws if fewer bytes arrived than expected. Instances
 * come only from obtain, because the constructor is private.
 */
package com.bumptech.glide.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Throws an {@link IOException} when the wrapped stream ends before the expected number of bytes
 * has been read.
 */
public final class ContentLengthInputStream extends FilterInputStream {
    private final long contentLength;
    /**
     * An int, while contentLength is a long.
     */
    private int readSoFar;

    /**
     * Returns the provided InputStream wrapped by a {@link ContentLengthInputStream}.
     *
     * @param other The InputStream to wrap.
     * @param contentLength The expected number of bytes.
     */
    public static InputStream obtain(InputStream other, long contentLength) {
        return new ContentLengthInputStream(other, contentLength);
    }

    private ContentLengthInputStream(InputStream in, long length) {
        super(in);
        contentLength = length;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports at least the bytes still expected, even when the wrapped stream reports fewer
        // available.
        return (int) Math.max(contentLength - readSoFar, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int read = super.read();
        // A byte read counts as 1 toward the total, and end of stream is passed as -1 so the
        // length check still runs.
        checkReadSoFarOrThrow(read >= 0 ? 1 : -1);
        return read;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Passes through the three-argument read, so the bytes are counted once.
        return read(buffer, 0 /*byteOffset*/, buffer.length /*byteCount*/);
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount)
            throws IOException {
        // At the end of the wrapped stream super.read returns -1, and the check throws if the
        // total is still short.
        return checkReadSoFarOrThrow(super.read(buffer, byteOffset, byteCount));
    }

    /**
     * Adds each read to the running total. End of stream before the expected length throws, e.g.
     * expected 100, read 60. End of stream after reaching it returns -1 normally.
     */
    private int checkReadSoFarOrThrow(int read) throws IOException {
        if (read >= 0) {
            readSoFar += read;
        } else if (contentLength - readSoFar > 0) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + contentLength
                    + ", but read: " + readSoFar);
        }
        return read;
    }
}
