package com.drarorel.model;

/**
 * A spinner choice: an id string and the name shown for it.
 */
public class DropDown {

    String id;
    String name;

    /**
     * Set only here, since there are no setters.
     */
    public DropDown(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
