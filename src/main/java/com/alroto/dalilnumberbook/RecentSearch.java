/*
 * Holds the display title and the value of one recent search. The id constructor argument is not
 * stored.
 */
package com.alroto.dalilnumberbook;

public class RecentSearch {
    private String value, title;
    public RecentSearch(int id, String title,String value) {
        this.title = title;
        this.value = value;
    }
    public String getValue() {
        return value;
    }
    public String getTitle() {
        return title;
    }
}
