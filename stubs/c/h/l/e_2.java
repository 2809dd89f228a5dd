// Stand-in for the object-pool interface of a pool library that can't be had here: b() takes an
// object out, or null when the pool is empty; a(T) puts one back and says whether it was kept.
package c.h.l;

public interface e_2<T> {

    T b();

    boolean a(T instance);
}
