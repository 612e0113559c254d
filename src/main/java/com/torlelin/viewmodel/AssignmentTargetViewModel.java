/*
 * Derives display text for an AssignmentTarget: a partner label, a brokerage label, and flags for
 * whether the target is the default partner, only the signed-in user, or other users. The
 * brokerage label uses a string resource for the default partner and for a self-only target, and
 * otherwise the raw partner name. Its visibility compares the two labels.
 */
package com.torlelin.viewmodel;

import android.content.Context;
import android.view.View;

import com.torlelin.R;
import com.torlelin.model.market.AssignmentTarget;

public class AssignmentTargetViewModel extends ApiViewModel {

    private Context context;
    private AssignmentTarget target;

    public AssignmentTargetViewModel(Context context, AssignmentTarget target) {
        this.context = context;
        this.target = target;
    }

    public String getPartnerDisplayName() {
        return isTorlelin() ? context.getString(R.string._15_commission) : target.getPartnerName();
    }

    public String getBrokerageLabel() {

        if (isTorlelin()) {
            return context.getString(R.string.torlelin_brokerage);
        } else if (isSelfTarget()) {
            return context.getString(R.string.self_brokerage);
        } else {
            return target.getPartnerName();
        }
    }

    public String getPartnerId() {
        return target.getPartnerId();
    }

    /**
     * Hides the brokerage line when it would repeat the partner name. For a partner that is
     * neither Torlelin nor self, both values come from getPartnerName().
     */
    public int getBrokerageVisibility() {
        return getBrokerageLabel().equalsIgnoreCase(getPartnerDisplayName()) ? View.GONE : View.VISIBLE;
    }

    public boolean hasTargetUsers() {
        return target.getTargetUsers() != null && !target.getTargetUsers().isEmpty();
    }

    public boolean isTorlelin() {
        // Matches the default partner by name, ignoring case, or by id. Either match alone is
        // enough.
        return "broker.example".equalsIgnoreCase(target.getPartnerName()) || "2".equals(target.getPartnerId());
    }

    private boolean isSelfTarget() {
        // A self target has exactly one target user, whose id string equals the session user's
        // numeric id converted to text. Zero users or several users never count as self.
        return hasTargetUsers()
                && target.getTargetUsers().size() == 1
                && target.getTargetUsers().get(0).getUserId().equals(String.valueOf(sessionManager.getUser().getId()));
    }

    public boolean isDefaultTarget() {
        return isTorlelin();
    }

    public boolean hasOtherUsers() {
        return hasTargetUsers() && !isSelfTarget();
    }
}
