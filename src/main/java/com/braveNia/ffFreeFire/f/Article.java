/*
 * An immutable holder for one article's title and HTML body. toString returns the title, so a
 * plain ArrayAdapter can show the article without a custom row.
 */
package com.braveNia.ffFreeFire.f;

/**
 * An article: its title, which the list shows, and its HTML content.
 */
public class Article {
    private final String title;
    private final String content;

    public Article(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return title;
    }
}
