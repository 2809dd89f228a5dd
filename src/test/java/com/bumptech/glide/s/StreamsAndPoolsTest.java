package com.bumptech.glide.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.s.l.a;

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
        InputStream whole = c_2.m(new ByteArrayInputStream(new byte[]{1, 2, 3}), 3);
        assertEquals(3, whole.read(new byte[8]));
        assertEquals(-1, whole.read());

        InputStream cut = c_2.m(new ByteArrayInputStream(new byte[]{1, 2}), 3);
        assertEquals(2, cut.read(new byte[8]));
        assertThrows(IOException.class, cut::read);
    }

    @Test
    public void catchingStreamKeepsTheErrorAndIsReusedFromThePool() {
        final IOException failure = new IOException("broken");
        d_2 stream = d_2.m(new InputStream() {
            @Override
            public int read() throws IOException {
                throw failure;
            }
        });
        assertEquals(-1, stream.read());
        assertSame(failure, stream.f());

        stream.p();
        d_2 again = d_2.m(new ByteArrayInputStream(new byte[]{7}));

        assertSame(stream, again);
        assertNull(again.f());
        assertEquals(7, again.read());
    }

    @Test
    public void markLimitedStreamStopsAtTheLimitUntilReset() throws IOException {
        h stream = new h(new ByteArrayInputStream(new byte[]{1, 2, 3, 4, 5}));
        byte[] buffer = new byte[5];
        stream.mark(2);
        assertEquals(2, stream.read(buffer, 0, 5));
        assertEquals(-1, stream.read());

        stream.reset();

        assertEquals(5, stream.read(buffer, 0, 5));
    }

    @Test
    public void listPoolGivesListsBackEmpty() {
        c.h.l.e_2<List<String>> pool = a.f(2);
        List<String> list = pool.b();
        list.add("used");

        assertTrue(pool.a(list));

        assertSame(list, pool.b());
        assertTrue(list.isEmpty());
    }

    /** A pooled object whose state records what the pool last told it. */
    static class Pooled implements a.f_2 {
        Boolean recycled;

        @Override
        public com.bumptech.glide.s.l.c_2 i() {
            return new com.bumptech.glide.s.l.c_2() {
                @Override
                public void b(boolean isRecycled) {
                    recycled = isRecycled;
                }
            };
        }
    }

    @Test
    public void factoryPoolMakesObjectsWhenEmptyAndMarksThem() {
        c.h.l.e_2<Pooled> pool = a.d(1, Pooled::new);
        Pooled made = pool.b();
        assertFalse(made.recycled);

        pool.a(made);
        assertTrue(made.recycled);

        assertSame(made, pool.b());
        assertFalse(made.recycled);
    }
}
