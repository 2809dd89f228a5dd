/*
 * Tests each stream wrapper and pool for one behavior: length enforcement, keeping an error while
 * reusing the pooled wrapper, mark limits, clearing lists, and recycled flags.
 */
package com.bumptech.glide.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StreamsAndPoolsTest {

    @Test
    public void lengthCheckedStreamReadsThroughAndThrowsWhenItEndsShort() throws IOException {
        InputStream whole =
                ContentLengthInputStream.obtain(new ByteArrayInputStream(new byte[]{1, 2, 3}), 3);
        // All three bytes come in one read, so the end of the stream gives -1 with no error.
        assertEquals(3, whole.read(new byte[8]));
        assertEquals(-1, whole.read());

        InputStream cut =
                ContentLengthInputStream.obtain(new ByteArrayInputStream(new byte[]{1, 2}), 3);
        assertEquals(2, cut.read(new byte[8]));
        // Only 2 of the 3 expected bytes exist, so reaching the end throws.
        assertThrows(IOException.class, cut::read);
    }

    @Test
    public void catchingStreamKeepsTheErrorAndIsReusedFromThePool() {
        final IOException failure = new IOException("broken");
        InputStream failing = new InputStream() {
            @Override
            public int read() throws IOException {
                throw failure;
            }
        };
        ExceptionCatchingInputStream stream = ExceptionCatchingInputStream.obtain(failing);
        // The failure comes back as -1 and is stored.
        assertEquals(-1, stream.read());
        assertSame(failure, stream.getException());

        stream.release();
        ExceptionCatchingInputStream again =
                ExceptionCatchingInputStream.obtain(new ByteArrayInputStream(new byte[]{7}));

        // The static queue hands back the same wrapper, and release has cleared its old error.
        assertSame(stream, again);
        assertNull(again.getException());
        assertEquals(7, again.read());
    }

    @Test
    public void markLimitedStreamStopsAtTheLimitUntilReset() throws IOException {
        MarkEnforcingInputStream stream =
                new MarkEnforcingInputStream(new ByteArrayInputStream(new byte[]{1, 2, 3, 4, 5}));
        byte[] buffer = new byte[5];
        stream.mark(2);
        // mark(2) caps a request for 5 bytes at 2.
        assertEquals(2, stream.read(buffer, 0, 5));
        // The limit is now 0, so read returns -1 even though 3 bytes remain.
        assertEquals(-1, stream.read());

        stream.reset();

        // reset rewinds to the mark and lifts the limit, so all 5 bytes come back.
        assertEquals(5, stream.read(buffer, 0, 5));
    }

    @Test
    public void listPoolGivesListsBackEmpty() {
        Pools.Pool<List<String>> pool = FactoryPools.threadSafeList(2);
        List<String> list = pool.acquire();
        list.add("used");

        // The pool has room for 2, so the release is accepted.
        assertTrue(pool.release(list));

        assertSame(list, pool.acquire());
        assertTrue(list.isEmpty());
    }

    /** A pooled object whose state records what the pool last told it. */
    static class Pooled implements FactoryPools.Poolable {
        /**
         * A Boolean stays null until the pool first calls setRecycled, so a skipped call would
         * make the assertions throw on unboxing.
         */
        Boolean recycled;

        @Override
        public StateVerifier getVerifier() {
            // Each call returns a new verifier, and all of them write into the same field.
            return new StateVerifier() {
                @Override
                public void setRecycled(boolean isRecycled) {
                    recycled = isRecycled;
                }
            };
        }
    }

    @Test
    public void factoryPoolMakesObjectsWhenEmptyAndMarksThem() {
        // Size 1 and nothing pooled yet, so the first acquire makes a new Pooled through the
        // factory.
        Pools.Pool<Pooled> pool = FactoryPools.threadSafe(1, Pooled::new);
        Pooled made = pool.acquire();
        assertFalse(made.recycled);

        pool.release(made);
        assertTrue(made.recycled);

        // The pool returns the released object and flags it as not recycled again.
        assertSame(made, pool.acquire());
        assertFalse(made.recycled);
    }
}
