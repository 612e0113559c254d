/*
 * Holds an assignment choice, made of a description and a method code, with two known codes
 * defined as constants, and maps those codes to localized labels through Android string resources.
 */
package com.torlelin.model.market;

import android.content.Context;

import androidx.core.util.Pair;

import com.torlelin.R;
import com.torlelin.manager.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class AssignmentInquiry {

    public static final String SELF_BROKERED = "self";
    public static final String TORLELIN_BROKER = "torlelin_broker";

    private String description;

    private String method;

    public AssignmentInquiry(String description, String method) {
        this.description = description;
        this.method = method;
    }

    /**
     * Builds the picker entries as (label, code) pairs in a fixed order, self-brokered first,
     * returning a new list on every call.
     */
    public static List<Pair<String, String>> getMethods(Context context) {

        List<Pair<String, String>> list = new ArrayList<>();

        list.add(Pair.create(context.getString(R.string.self_brokered), SELF_BROKERED));
        list.add(Pair.create(context.getString(R.string.assign_to_a_torlelin_broker), TORLELIN_BROKER));

        return list;
    }

    public String getDescription() {
        return description;
    }

    public String getMethod() {
        return method;
    }

    /**
     * method must be non-null, because a switch on a null string throws NullPointerException; the
     * broker case uses a different label resource than getMethods.
     */
    public String getMethodDescription(Context context) {
        switch (method) {
            case TORLELIN_BROKER:
                return context.getString(R.string.torlelin_broker);
            case SELF_BROKERED:
                return context.getString(R.string.self_brokered);
            // Any code other than the two constants is reported through AppLogger and shown as an
            // empty label.
            default:
                AppLogger.reportError(getClass().getSimpleName(), new Throwable(), "unknown method");
                return "";
        }
    }
}
