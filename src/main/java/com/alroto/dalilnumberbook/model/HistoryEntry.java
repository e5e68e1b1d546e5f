/*
 * Holds one search-history row as mutable strings for name, country and date, plus an int id. It
 * is filled either through the three-argument constructor or through the no-argument constructor
 * and then the setters.
 */
package com.alroto.dalilnumberbook.model;

public class HistoryEntry {
    /**
     * Stays 0 until setId is called, because neither constructor assigns it.
     */
    private int id;
    private String name, country, date;

    public HistoryEntry() {
    }

    public HistoryEntry(String name, String country, String date) {
        this.name = name;
        this.country = country;
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
