/*
 * Keeps a byte budget set by mark and clamps every read and skip to it, so a reader cannot go past
 * the point that reset can still return to. Each call asks getBytesToRead for a clamped size,
 * passes that to the wrapped stream, and then subtracts the amount actually moved through
 * updateAvailableBytesAfterRead. reset puts the stream back in the unlimited state.
 */
package com.bumptech.glide.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link FilterInputStream} that, after {@link #mark(int)}, returns no more bytes than the
 * given read limit until {@link #reset()} is called.
 */
public class MarkEnforcingInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means no mark is active. Otherwise this holds the bytes still allowed
     * before reset().
     */
    private int availableBytes = Integer.MIN_VALUE;

    public MarkEnforcingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int available() throws IOException {
        // For example, with 3 bytes left in the limit and 10 available underneath, this returns 3.
        return availableBytes == Integer.MIN_VALUE
                ? super.available() : Math.min(availableBytes, super.available());
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        // A new mark replaces any earlier limit, even one that is partly used.
        availableBytes = readLimit;
    }

    @Override
    public int read() throws IOException {
        // When the limit is used up, this returns -1 without touching the wrapped stream.
        if (getBytesToRead(1) == -1) {
            return -1;
        }
        int read = super.read();
        // Counts the single byte against the remaining limit.
        updateAvailableBytesAfterRead(1);
        return read;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        long clampedLength = getBytesToRead(length);
        // For example, limit 2 and a request for 5 read at most 2; the next read then sees a limit
        // of 0 and gets -1.
        int numRead = clampedLength == -1 ? -1 : super.read(buffer, offset, (int) clampedLength);
        // updateAvailableBytesAfterRead() ignores -1, so end of stream does not change the
        // remaining limit.
        updateAvailableBytesAfterRead(numRead);
        return numRead;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // Clears the limit, so reads are unbounded again until the next mark().
        availableBytes = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long clampedByteCount = getBytesToRead(byteCount);
        if (clampedByteCount == -1) {
            // skip returns a count, so a used-up limit is reported as 0 rather than -1.
            return 0;
        }
        // The wrapped skip may move fewer bytes than asked, so only the actual count is
        // subtracted.
        long skipped = super.skip(clampedByteCount);
        updateAvailableBytesAfterRead(skipped);
        return skipped;
    }

    /**
     * Caps a request at the remaining limit, e.g. limit 5 and request 8 gives 5. Once the limit
     * reaches 0, it returns -1.
     */
    private long getBytesToRead(long length) {
        if (availableBytes == 0) {
            // Make sure we only hit the limit once, and have returned the appropriate return code.
            return -1;
        }

        // The comparison is done in long, so a large length is clamped before read casts it back
        // to int.
        if (availableBytes != Integer.MIN_VALUE && length > availableBytes) {
            return availableBytes;
        }

        return length;
    }

    private void updateAvailableBytesAfterRead(long amountRead) {
        if (availableBytes != Integer.MIN_VALUE && amountRead != -1) {
            availableBytes -= amountRead;
        }
    }
}
