package com.drarorel.model;

/**
 * A pH article: an id string, its title and the address of its page.
 */
public class Articles {

    String id;
    String title;
    String html;

    /**
     * All fields are set only here and have no setters, so an Articles never changes.
     */
    public Articles(String id, String title, String html) {
        this.id = id;
        this.title = title;
        this.html = html;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHtml() {
        return html;
    }
}
