package com.drarorel.model;

/**
 * A menu row: an id string and the title shown for it.
 */
public class Item {

    String id;
    String title;

    /**
     * Set only here, since there are no setters.
     */
    public Item(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
