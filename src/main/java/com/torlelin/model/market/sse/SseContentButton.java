/*
 * Describes one button by its label, action and color, all fixed at construction.
 */
package com.torlelin.model.market.sse;

public class SseContentButton {

    private String label;

    private Integer color;

    private String action;

    public SseContentButton(String label, String action, Integer color) {
        this.label = label;
        this.action = action;
        this.color = color;
    }

    public String getAction() {
        return action;
    }

    public Integer getColor() {
        // A null color is reported as 0, so callers always get an int to use.
        return color != null ? color : 0;
    }

    public String getLabel() {
        return label;
    }
}
