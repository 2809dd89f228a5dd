/*
 * An abstract base with one callback. Subclasses decide what to record or check when the recycled
 * flag changes.
 */
package com.bumptech.glide.util.pool;

/**
 * Told by the pools in {@link FactoryPools} whether its pooled object has been given back (true)
 * or taken out (false). Whoever pools such objects supplies it.
 */
public abstract class StateVerifier {

    public abstract void setRecycled(boolean isRecycled);
}
