/*
 * Builds Pools.Pool objects whose acquire falls back to a Factory. Each one wraps a bounded
 * SynchronizedPool in FactoryPool, which calls the factory when the inner pool is empty. On
 * release the wrapper first flags Poolable objects as recycled, then runs the Resetter, then
 * offers the object to the inner pool. acquire flags Poolable objects as not recycled. List pools
 * clear their lists through a resetter, and Poolable pools share one no-op resetter.
 */
package com.bumptech.glide.util.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides factory methods for creating commonly used {@link Pools.Pool} implementations.
 */
public final class FactoryPools {
    /**
     * One shared no-op resetter. emptyResetter() can hand it out for any T because it never touches
     * its argument.
     */
    private static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    /**
     * Objects of type Poolable get no clearing here. Only their recycled flag is set by the
     * wrapping pool.
     */
    private static <T extends Poolable> Pools.Pool<T> build(
            Pools.Pool<T> pool,
            Factory<T> factory) {
        // Resolves to the three-argument overload, passing the shared no-op resetter.
        return build(pool, factory, emptyResetter());
    }

    private static <T> Pools.Pool<T> build(
            Pools.Pool<T> pool,
            Factory<T> factory,
            Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    /**
     * Returns a new pool of size 20 containing {@link List}s that are cleared
     * before being recycled into the pool.
     *
     * @param <T> The type of object contained in each List.
     */
    public static <T> Pools.Pool<List<T>> threadSafeList() {
        return threadSafeList(/* size= */ 20);
    }

    /**
     * Returns a new pool of the given size containing {@link List}s
     * that are cleared before being recycled into the pool.
     *
     * @param size The size of the pool to be created.
     * @param <T> The type of object contained in each List.
     */
    public static <T> Pools.Pool<List<T>> threadSafeList(int size) {
        // Lists are cleared on release, so a list taken from the pool always starts empty.
        return build(
                new Pools.SynchronizedPool<List<T>>(size),
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        // Runs only when the inner pool is empty. The pool size caps how many
                        // lists are kept, not how many exist.
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        // Clearing on release means a list taken from the pool never holds another
                        // caller's items.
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
    public static <T extends Poolable> Pools.Pool<T> threadSafe(int size, Factory<T> factory) {
        // SynchronizedPool locks its own acquire and release, but FactoryPool calls the factory
        // outside that lock.
        return build(
                new Pools.SynchronizedPool<T>(size),
                factory);
    }

    private static <T> Resetter<T> emptyResetter() {
        // The unchecked cast holds because the no-op reset never reads its argument.
        return (Resetter<T>) EMPTY_RESETTER;
    }

    /**
     * Wraps a fixed-size pool. It falls back to the factory when the pool is empty, and flags
     * Poolable objects as recycled or in use.
     */
    private static final class FactoryPool<T> implements Pools.Pool<T> {
        private final Resetter<T> resetter;
        private final Pools.Pool<T> pool;
        private final Factory<T> factory;

        FactoryPool(Pools.Pool<T> pool, Factory<T> factory,
            Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // A null result means the pool is empty, so the factory creates a new instance.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // Logging happens only when the FactoryPools tag is enabled at VERBOSE.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Freshly created instances are also marked as not recycled.
            if (result instanceof Poolable) {
                ((Poolable) result).getVerifier().setRecycled(false /*isRecycled*/);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // Marked recycled before the reset and release, so later use of a released object can
            // be detected through its flag.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getVerifier().setRecycled(true /*isRecycled*/);
            }
            // The resetter runs before the instance re-enters the pool. The return value is
            // whatever the inner pool reports.
            resetter.reset(instance);
            // A full inner pool returns false, and the object is then dropped after it has already
            // been reset and flagged.
            return pool.release(instance);
        }
    }

    /**
     * Creates new objects when the pool runs out.
     */
    public interface Factory<T> {
        /**
         * Whatever create returns is handed out from acquire as is.
         */
        T create();
    }

    /**
     * Implemented by pooled objects whose {@link StateVerifier} is told when they are acquired and
     * released.
     */
    public interface Poolable {

        /**
         * Returns the object's {@link StateVerifier}.
         */
        StateVerifier getVerifier();
    }

    /**
     * Clears the state of an instance before it is released back into the pool.
     */
    public interface Resetter<T> {
        void reset(T object);
    }
}
