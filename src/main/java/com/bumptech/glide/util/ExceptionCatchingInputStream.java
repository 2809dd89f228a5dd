/*
 * Turns IOExceptions from the wrapped stream into an end-of-stream or zero-skip result, and keeps
 * the last exception for getException. obtain takes a pooled wrapper or creates one and points it
 * at the new stream. release clears both fields and puts the wrapper back into a static queue that
 * grows as needed, so released wrappers are kept and reused. Callers must finish reading and check
 * getException before release, because the next obtain may hand the same object to someone else.
 */
package com.bumptech.glide.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * Wraps another InputStream, records the {@link IOException}s it throws instead of passing them
 * on, and is re-used through a pool.
 */
public class ExceptionCatchingInputStream extends InputStream {
    /**
     * Shared across threads, so every poll and offer synchronizes on it.
     */
    private static final Queue<ExceptionCatchingInputStream> QUEUE = Util.createQueue(0);

    /**
     * Null while the wrapper sits in the pool, so a call between release and the next obtain
     * throws NullPointerException.
     */
    private InputStream wrapped;
    /**
     * Holds only the latest failure. A later failure replaces it, and a successful read does not
     * clear it.
     */
    private IOException exception;

    /**
     * Reuses a pooled wrapper when one is free, otherwise creates one, and always points it at the
     * given stream.
     */
    public static ExceptionCatchingInputStream obtain(InputStream other) {
        ExceptionCatchingInputStream result;
        synchronized (QUEUE) {
            result = QUEUE.poll();
        }
        if (result == null) {
            result = new ExceptionCatchingInputStream();
        }
        result.setInputStream(other);
        return result;
    }

    /**
     * Package-private, so code outside the package gets instances only through obtain.
     */
    ExceptionCatchingInputStream() { }

    void setInputStream(InputStream toWrap) {
        this.wrapped = toWrap;
    }

    public IOException getException() {
        return exception;
    }

    /**
     * Clears the stream and the recorded exception before pooling, so the next obtain() starts
     * without a stale error. The caller must not use this instance afterwards.
     */
    public void release() {
        exception = null;
        wrapped = null;
        synchronized (QUEUE) {
            QUEUE.offer(this);
        }
    }

    @Override
    public int available() throws IOException {
        // available, close, mark and reset let exceptions through unchanged; only the read and
        // skip methods catch them.
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int readlimit) {
        wrapped.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() {
        // A failure is stored and reported as end of stream, so callers must check getException()
        // to tell an error from a real end.
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer) {
        try {
            // As in read(), a failure is stored and -1 is returned.
            return wrapped.read(buffer);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        try {
            return wrapped.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) {
        try {
            return wrapped.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            // Skip reports 0 bytes on failure, with the exception kept for getException().
            return 0;
        }
    }
}
