package com.bumptech.glide.s;

import java.util.ArrayDeque;
import java.util.Queue;

public final class k {

    private k() {
    }

    /**
     * Returns an empty queue with room for the given number of elements before it grows.
     */
    public static <T> Queue<T> e(int size) {
        return new ArrayDeque<>(size);
    }
}
