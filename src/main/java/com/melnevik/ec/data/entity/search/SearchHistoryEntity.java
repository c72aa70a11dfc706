/*
 * Read-only saved search word with its numeric id; no setters or constructor are defined.
 */
package com.melnevik.ec.data.entity.search;

/**
 * A saved search word.
 */
public class SearchHistoryEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
