/*
 * Maps a ticket flag from JSON, with a colour name, description and name, and turns the colour
 * name into a resource colour for display.
 */
package com.torlelin.model.market.ticket;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.R;

public class Flag {

    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("descr")
    private String descr;
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * These final fields with literal values are compile-time constants, which lets getColor use
     * them as case labels. Dropping final or the literal initializer stops the switch from
     * compiling.
     */
    private final String RED = "red";
    private final String GREEN = "green";
    private final String YELLOW = "yellow";
    private final String PURPLE = "purple";
    private final String ORANGE = "orange";


    /**
     * Matches the colour name exactly and case-sensitively. Orange and yellow share the warning
     * colour, and any unlisted name, such as "Red", falls back to the content colour. A null
     * colour throws NullPointerException in the string switch.
     */
    public int getColor(Context context) {
        int myColor;
        switch (color) {
            case RED:
                myColor = ContextCompat.getColor(context, R.color.error);
                break;
            case PURPLE:
                myColor = ContextCompat.getColor(context, R.color.accent);
                break;
            case ORANGE:
            case YELLOW:
                myColor = ContextCompat.getColor(context, R.color.warning);
                break;
            case GREEN:
                myColor = ContextCompat.getColor(context, R.color.main);
                break;
            default:
                myColor = ContextCompat.getColor(context, R.color.content);
        }
        return myColor;
    }

    public String getDescr() {
        return descr;
    }

    public String getName() {
        return name;
    }
}
