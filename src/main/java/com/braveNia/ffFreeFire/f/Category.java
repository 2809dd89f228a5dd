/*
 * An immutable pair of id and name. The id selects articles by category, and toString gives the
 * name that the adapter shows.
 */
package com.braveNia.ffFreeFire.f;

/**
 * A category of articles. Its name is what the list shows.
 */
public class Category {
    private final int id;
    private final String name;

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
