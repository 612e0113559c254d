/*
 * Presents one PriceHistory entry as an expandable row. Entries of type 6 get a rounded background
 * filled with the info color and white text, and all others get a transparent background and the
 * content color. hasComments drives three bindings: the comments indicator, the expanded comments
 * area and the arrow rotation. The last two also require the entry's clicked flag.
 */
package com.torlelin.f.q1.market;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.market.inquiry.PriceHistory;
import com.torlelin.viewmodel.ApiViewModel;

import org.joda.time.DateTime;

public class PriceHistoryItem extends ApiViewModel {

    private Context context;
    private PriceHistory history;

    public PriceHistoryItem(Context context, PriceHistory history) {
        this.context = context;
        this.history = history;
    }


    public int getAgentVisibility() {
        String userFirstname = history.getUserFirstname();
        // The literal string "null" is treated like an empty name and hides the agent line.
        // getAgentText applies the same test and shows not_available in that case.
        return !TextUtils.isEmpty(userFirstname) &&
                !"null".equalsIgnoreCase(userFirstname)
                    ? View.VISIBLE
                    : View.GONE;
    }

    public int getCommentsVisibility() {
        return hasComments() ? View.VISIBLE : View.GONE;
    }

    public Drawable getBackground() {
        if (6 == history.getType()) {
            Drawable background = ContextCompat.getDrawable(context, R.drawable.shape_rounded_corner_white_no_border);
            // mutate() gives this drawable its own state, so setColor does not recolor other views
            // that share the resource. The cast assumes the resource inflates to a
            // GradientDrawable.
            background.mutate();
            ((GradientDrawable) background).setColor(
                    (ContextCompat.getColor(context, R.color.info))
            );
            return background;
        } else {
            return new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent));
        }

    }

    public String getComments() {
        return history.getComments();
    }

    public int getExpandedCommentsVisibility() {
        // Needs both the clicked flag and non-empty comments, so clicking a row without comments
        // expands nothing.
        return history.isClicked() && hasComments() ? View.VISIBLE : View.GONE;
    }

    /**
     * The arrow is turned 180 degrees only when the row is clicked and has comments, the same
     * condition as getExpandedCommentsVisibility.
     */
    public int getArrowRotation() {
        if (history.isClicked() && hasComments()) {
            return 180;
        } else {
            return 0;
        }
    }

    public String getAgentText() {
        String agentValue;
        String userFirstname = history.getUserFirstname();
        // Names that are present have their first letter capitalized before being placed into
        // agent_value.
        if (TextUtils.isEmpty(userFirstname) ||
                "null".equalsIgnoreCase(userFirstname)) {
            agentValue = context.getString(R.string.not_available);
        } else {
            agentValue = AppUtils.capitalizeFirst(userFirstname);
        }

        return context.getString(R.string.agent_value, agentValue);
    }

    public int getTextColor() {
        return 6 == history.getType() ?
                ContextCompat.getColor(context, R.color.white) :
                ContextCompat.getColor(context, R.color.content);
    }

    public CharSequence getPriceAndDate() {
        // The price is formatted as US currency and styled through createMediumSpannable.
        // TextUtils.concat then joins it with " - " and the time since creation, keeping the span
        // on the price.
        SpannableString priceText = AppUtils.createMediumSpannable(context, AppUtils.getUsCurrencyFormat().format(history.getPrice()));
        DateTime created = new DateTime(history.getCreated());
        String timeSince = AppUtils.getRelativeTime(new DateTime().getMillis(), created.getMillis());
        return TextUtils.concat(priceText, " - ", timeSince);
    }

    public String getTypeDescription() {
        return history.getTypeDescription(context);
    }

    /**
     * Null and empty comments both count as none.
     */
    public boolean hasComments() {
        return !TextUtils.isEmpty(history.getComments());
    }
}
