/*
 * Describes the landing page types a domain can use, each pairing a localized label with a fixed
 * type key. getLandingType builds the selectable list. The type key then decides which description
 * string and image getTypeDescription and getTypeImage load from app resources. Each of these
 * lookups needs a Context to resolve resources.
 */
package com.torlelin.model.market;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.torlelin.R;

import java.util.ArrayList;
import java.util.List;

public class LandingType {
    /**
     * Type keys used as case labels in the switches below, so they must stay compile-time
     * constants.
     */
    public static final String AFFILIATE_PLUS = "uap";
    public static final String PPC_PARKING = "ppc_parking";
    public static final String SALES_FORM = "sales_only";

    private String description;
    private String type;

    public LandingType(
            String description,
            String type
    ) {
        this.description = description;
        this.type = type;
    }

    /**
     * Returns a new list on each call, in the order parking, sales form, affiliate plus.
     */
    public static List<LandingType> getLandingType(Context context) {
        List<LandingType> landingTypes = new ArrayList<>();

        landingTypes.add(new LandingType(
                context.getString(R.string.ppc_parking), PPC_PARKING
        ));
        landingTypes.add(new LandingType(
                context.getString(R.string.sales_form), SALES_FORM
        ));
        landingTypes.add(new LandingType(
                context.getString(R.string.affiliate_plus), AFFILIATE_PLUS
        ));

        return landingTypes;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    /**
     * An unrecognised type key yields an empty string rather than an error.
     */
    public String getTypeDescription(Context context) {
        switch (type) {
            case PPC_PARKING:
                return context.getString(R.string.ppc_parking_description);

            case SALES_FORM:
                return context.getString(R.string.sales_form_description);

            case AFFILIATE_PLUS:
                return context.getString(R.string.affiliate_plus_description);

            default:
                return "";
        }
    }

    /**
     * An unrecognised type key gets a plain ColorDrawable in the disabled content color, a
     * placeholder in place of a real image.
     */
    public Drawable getTypeImage(Context context) {
        switch (type) {
            case PPC_PARKING:
                return ContextCompat.getDrawable(context, R.drawable.p_p_c_parking);

            case SALES_FORM:
                return ContextCompat.getDrawable(context, R.drawable.sales_form);

            case AFFILIATE_PLUS:
                return ContextCompat.getDrawable(context, R.drawable.affiliate_plus);

            default:
                return new ColorDrawable(ContextCompat.getColor(context, R.color.content_disabled));
        }
    }
}
