package com.bumptech.glide.s.l;

/**
 * Told by the pools in {@link a} whether its pooled object has been given back (true) or taken
 * out (false). Whoever pools such objects supplies it.
 */
public abstract class c_2 {

    public abstract void b(boolean isRecycled);
}
