/*
 * Static helpers only, and the private constructor stops instances. createQueue returns an
 * ArrayDeque, which grows past its size hint and is not synchronized.
 */
package com.bumptech.glide.util;

import java.util.ArrayDeque;
import java.util.Queue;

public final class Util {

    private Util() {
    }

    /**
     * Returns an empty queue with room for the given number of elements before it grows.
     */
    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<>(size);
    }
}
