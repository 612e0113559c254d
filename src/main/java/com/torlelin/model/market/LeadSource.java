/*
 * Lists where a lead came from (phone, email or other) as a stored key with a localized label, and
 * maps a key back to its label.
 */
package com.torlelin.model.market;

import android.content.Context;

import androidx.core.util.Pair;

import com.torlelin.R;
import com.torlelin.manager.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class LeadSource {

    public static final String PHONE = "phone";
    public static final String EMAIL = "email";
    public static final String OTHER = "other";

    /**
     * The stored description is not used by getSourceDescription, which re-reads the label from
     * resources by key.
     */
    private String description;
    private String source;

    public LeadSource(
            String description,
            String source
    ) {
        this.description = description;
        this.source = source;
    }

    /**
     * Returns untyped Pairs of label first and key second, in the order phone, email, other;
     * callers must cast each side.
     */
    public static List<Pair> getSources(Context context) {
        List<Pair> sources = new ArrayList<>();

        //Pair<Description, Source>
        sources.add(Pair.create(
                context.getString(R.string.phone), PHONE));

        sources.add(Pair.create(
                context.getString(R.string.email), EMAIL));

        sources.add(Pair.create(
                context.getString(R.string.other), OTHER));

        return sources;

    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    /**
     * Unknown keys are reported through AppLogger with a new Throwable, which records the caller's
     * stack trace, and produce an empty string.
     */
    public String getSourceDescription(Context context) {
        switch (source) {
            case PHONE:
                return context.getString(R.string.phone);

            case EMAIL:
                return context.getString(R.string.email);

            case OTHER:
                return context.getString(R.string.other);

            default:
                AppLogger.reportError(
                  getClass().getSimpleName(), new Throwable(), "unknown source"
                );
                return "";
        }
    }

}
