/*
 * Wraps one RegisteredDomain for display. getText returns the domain id, styled through
 * AppUtils.createMediumSpannable when the domain's checked flag is set and returned as the plain
 * id otherwise.
 */
package com.torlelin.email.plan.ui;

import android.content.Context;

import com.torlelin.manager.AppUtils;
import com.torlelin.model.RegisteredDomain;
import com.torlelin.viewmodel.ApiViewModel;

public class RegisteredDomainItem extends ApiViewModel {

    private Context context;
    private RegisteredDomain domain;

    public RegisteredDomainItem(Context context, RegisteredDomain domain) {
        this.context = context;
        this.domain = domain;
    }

    public CharSequence getText() {
        return isChecked() ? AppUtils.createMediumSpannable(context, domain.getId()) :
                domain.getId();
    }

    public boolean isChecked() {
        return domain.getChecked();
    }

}
