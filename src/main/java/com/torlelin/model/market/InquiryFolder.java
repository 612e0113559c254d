/*
 * Gson-mapped inquiry count for one folder, with total and unread numbers;
 * InquiryFoldersResponse's deserializer sets the folder name from the enclosing JSON key.
 */
package com.torlelin.model.market;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InquiryFolder {

    /**
     * Starts as an empty string, so an instance built without a folder key reports "" rather than
     * null.
     */
    @Expose
    @SerializedName("folder")
    private String folder = "";

    @Expose
    @SerializedName("count")
    private int count;

    @Expose
    @SerializedName("unread_count")
    private int unreadCount;

    public InquiryFolder() {
    }

    public InquiryFolder(String folder, int count) {
        this.folder = folder;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getFolder() {
        return folder;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }
}
