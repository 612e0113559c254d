/*
 * Binds one name server host to a row. It switches between a selected look and an unselected look
 * that shows a delete icon tinted with the error color.
 */
package com.torlelin.model.detail;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.DnsServerName;
import com.torlelin.viewmodel.ApiViewModel;

public class NameServerViewModel extends ApiViewModel {

    private DnsServerName dnsServerName;
    private boolean selected;

    public NameServerViewModel(DnsServerName dnsServerName, boolean selected) {
        this.dnsServerName = dnsServerName;
        this.selected = selected;
    }

    public int getSelectedVisibility() {
        return selected ? View.VISIBLE : View.GONE;
    }

    public Drawable getRemoveIcon() {
        // A selected server gets no icon, which matches getUnselectedVisibility hiding the
        // unselected views.
        if (selected) return null;
        Drawable drawable = ContextCompat.getDrawable(TorlelinApplication.getContext(), R.drawable.ic_delete);
        // mutate gives this drawable its own state, so the tint does not reach other uses of the
        // same icon resource.
        drawable.mutate().setColorFilter(AppUtils.getTintColorFilter(R.color.error));
        return drawable;
    }

    public int getUnselectedVisibility() {
        return selected ? View.GONE : View.VISIBLE;
    }

    public String getHost() {
        return dnsServerName.getHost();
    }
}
