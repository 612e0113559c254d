/*
 * Bundles the display content for one state: title, description, warning, color, icon, a button
 * list and a content type. All of them are set once through the constructor and read through
 * getters.
 */
package com.torlelin.model.market.sse;

import java.util.List;

public class SseStateInfo {

    private String title;
    private String description;
    private String warning;
    private Integer color;
    private Integer icon;
    private List<SseContentButton> buttonList;
    private String contentType;

    public SseStateInfo(String title, String description, String warning, Integer color, Integer icon, List<SseContentButton> buttonList, String contentType) {
        this.title = title;
        this.description = description;
        this.warning = warning;
        this.color = color;
        this.icon = icon;
        // Stores the caller's list reference rather than a copy, so later changes to that list
        // show through getButtonList.
        this.buttonList = buttonList;
        this.contentType = contentType;
    }

    public List<SseContentButton> getButtonList() {
        return buttonList;
    }

    /**
     * Returns the stored Integer as is, which may be null; unlike SseContentButton, it does not
     * default to 0.
     */
    public Integer getColor() {
        return color;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDescription() {
        return description;
    }

    public Integer getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getWarning() {
        return warning;
    }
}
