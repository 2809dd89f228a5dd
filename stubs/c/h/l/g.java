// Stand-in for the pool library's thread-safe pool (the library can't be had here): holds at most
// the given number of objects; every call locks the pool.
package c.h.l;

public class g<T> implements e_2<T> {
    private final Object[] pool;
    private int size;

    public g(int maxPoolSize) {
        pool = new Object[maxPoolSize];
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T b() {
        if (size == 0) {
            return null;
        }
        T instance = (T) pool[--size];
        pool[size] = null;
        return instance;
    }

    @Override
    public synchronized boolean a(T instance) {
        if (size == pool.length) {
            return false;
        }
        pool[size++] = instance;
        return true;
    }
}
