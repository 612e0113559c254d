package com.torlelin.model.detail;

/**
 * An item type with only one constructor, which takes a text string.
 */
public class PlaceholderItem {

    public PlaceholderItem(String text) {

    }

}
