package com.bumptech.glide.s.l;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides factory methods for creating commonly used {@link c.h.l.e_2} implementations.
 */
public final class a {
    /**
     * One shared no-op resetter. c() can hand it out for any T because it never touches its
     * argument.
     */
    private static final g<Object> a = new g<Object>() {
        @Override
        public void a(Object object) {
            // Do nothing.
        }
    };

    /**
     * Objects of type f_2 get no clearing here. Only their recycled flag is set by the wrapping
     * pool.
     */
    private static <T extends f_2> c.h.l.e_2<T> a(
            c.h.l.e_2<T> pool,
            d_2<T> factory) {
        return b(pool, factory, c());
    }

    private static <T> c.h.l.e_2<T> b(
            c.h.l.e_2<T> pool,
            d_2<T> factory,
            g<T> resetter) {
        return new e_2<>(pool, factory, resetter);
    }

    /**
     * Returns a new pool of size 20 containing {@link List}s that are cleared
     * before being recycled into the pool.
     *
     * @param <T> The type of object contained in each List.
     */
    public static <T> c.h.l.e_2<List<T>> e() {
        return f(/* size= */ 20);
    }

    /**
     * Returns a new pool of the given size containing {@link List}s
     * that are cleared before being recycled into the pool.
     *
     * @param size The size of the pool to be created.
     * @param <T> The type of object contained in each List.
     */
    public static <T> c.h.l.e_2<List<T>> f(int size) {
        // Lists are cleared on release, so a list taken from the pool always starts empty.
        return b(
                new c.h.l.g<List<T>>(size),
                new d_2<List<T>>() {
                    @Override
                    public List<T> a() {
                        return new ArrayList<>();
                    }
                },
                new g<List<T>>() {
                    @Override
                    public void a(List<T> object) {
                        object.clear();
                    }
                });
    }

    /**
     * Returns a new pool of the given size that creates new objects with the given factory
     * when it runs out.
     *
     * @param <T> The type of object to be stored in the pool.
     */
    public static <T extends f_2> c.h.l.e_2<T> d(int size, d_2<T> factory) {
        return a(
                new c.h.l.g<T>(size),
                factory);
    }

    private static <T> g<T> c() {
        return (g<T>) a;
    }

    /**
     * Wraps a fixed-size pool. It falls back to the factory when the pool is empty, and flags f_2
     * objects as recycled or in use.
     */
    private static final class e_2<T> implements c.h.l.e_2<T> {
        private final g<T> b;
        private final c.h.l.e_2<T> c;
        private final d_2<T> a;

        e_2(c.h.l.e_2<T> pool, d_2<T> factory,
            g<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public T b() {
            // A null result means the pool is empty, so the factory creates a new instance.
            T result = c.b();
            if (result == null) {
                result = a.a();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Freshly created instances are also marked as not recycled.
            if (result instanceof f_2) {
                ((f_2) result).i().b(false /*isRecycled*/);
            }
            return result;
        }

        @Override
        public boolean a(T instance) {
            // Marked recycled before the reset and release, so later use of a released object can
            // be detected through its flag.
            if (instance instanceof f_2) {
                ((f_2) instance).i().b(true /*isRecycled*/);
            }
            // The resetter runs before the instance re-enters the pool. The return value is
            // whatever the inner pool reports.
            b.a(instance);
            return c.a(instance);
        }
    }

    /**
     * Creates new objects when the pool runs out.
     */
    public interface d_2<T> {
        T a();
    }

    /**
     * Implemented by pooled objects whose {@link c_2} is told when they are acquired and
     * released.
     */
    public interface f_2 {

        /**
         * Returns the object's {@link c_2}.
         */
        c_2 i();
    }

    /**
     * Clears the state of an instance before it is released back into the pool.
     */
    public interface g<T> {
        void a(T object);
    }
}
