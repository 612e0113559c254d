/*
 * Builds a description by inserting the registrar name into the issues_at_registrar_inc string
 * resource through the stored context.
 */
package com.torlelin.transfer.actions;

import android.content.Context;

import com.torlelin.R;
import com.torlelin.viewmodel.ApiViewModel;

public class IssuesAtRegistrarItem extends ApiViewModel {

    Context context;
    String registrar;

    public IssuesAtRegistrarItem(Context context, String registrar) {
        this.context = context;
        this.registrar = registrar;
    }

    public String getDescription() {
        return context.getString(R.string.issues_at_registrar_inc, registrar);
    }
}
