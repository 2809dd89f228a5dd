package com.bumptech.glide.s;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * Wraps another InputStream, records the {@link IOException}s it throws instead of passing them
 * on, and is re-used through a pool.
 */
public class d_2 extends InputStream {
    /**
     * Shared across threads, so every poll and offer synchronizes on it.
     */
    private static final Queue<d_2> d = k.e(0);

    private InputStream b;
    private IOException c;

    /**
     * Reuses a pooled wrapper when one is free, otherwise creates one, and always points it at the
     * given stream.
     */
    public static d_2 m(InputStream other) {
        d_2 result;
        synchronized (d) {
            result = d.poll();
        }
        if (result == null) {
            result = new d_2();
        }
        result.v(other);
        return result;
    }

    d_2() { }

    void v(InputStream wrapped) {
        this.b = wrapped;
    }

    public IOException f() {
        return c;
    }

    /**
     * Clears the stream and the recorded exception before pooling, so the next m() starts without
     * a stale error. The caller must not use this instance afterwards.
     */
    public void p() {
        c = null;
        b = null;
        synchronized (d) {
            d.offer(this);
        }
    }

    @Override
    public int available() throws IOException {
        return b.available();
    }

    @Override
    public void close() throws IOException {
        b.close();
    }

    @Override
    public void mark(int readlimit) {
        b.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return b.markSupported();
    }

    @Override
    public int read() {
        // A failure is stored and reported as end of stream, so callers must check f() to tell an
        // error from a real end.
        try {
            return b.read();
        } catch (IOException e) {
            c = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer) {
        try {
            return b.read(buffer);
        } catch (IOException e) {
            c = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        try {
            return b.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            c = e;
            return -1;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        b.reset();
    }

    @Override
    public long skip(long byteCount) {
        try {
            return b.skip(byteCount);
        } catch (IOException e) {
            c = e;
            // Skip reports 0 bytes on failure, with the exception kept for f().
            return 0;
        }
    }
}
