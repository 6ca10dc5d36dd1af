/*
 * Immutable home-list entry: a title and a drawable resource id that HomelistAdapter passes to
 * setImageResource.
 */
package com.example.peyaaramithu.earnmoney.Models;

public class HomelistModel {
    private final String title;
    private final int image;

    public HomelistModel(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
