/*
 * Backs a screen about domains that still need required information. It parses the domain list,
 * reports its size to the view at once, and on turn-off broadcasts a cancel event carrying the
 * domains on both event buses.
 */
package com.torlelin.presenter;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.torlelin.model.Domain;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.network.TorlelinApi;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RequiredInfoPresenter {

    private RequiredInfoView view;
    private List<Domain> domains;

    /**
     * Empty or null json leaves domains null, which is reported as a count of 0.
     */
    public RequiredInfoPresenter(String json, RequiredInfoView view) {
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<Domain>>() {
            }.getType();
            domains = TorlelinApi.getGson().fromJson(json, type);
        }

        this.view = view;
        view.onDomainsCount(domains == null ? 0 : domains.size());
    }

    public void clickEnterRequired(View view){
        this.view.onEnterRequiredClick();
    }

    public void clickTurnOff(View view){
        // EventBus and RxBus get the same event type, so listeners on either bus see it; domains
        // may be null here.
        EventBus.getDefault().post(new Event(Event.MULTIPLE_URC_CANCEL, domains));
        RxBus.getDefault().send(new Event(Event.MULTIPLE_URC_CANCEL, domains));
        this.view.onTurnOffClick();
    }

    public interface RequiredInfoView {
        void onDomainsCount(int count);
        void onTurnOffClick();
        void onEnterRequiredClick();
    }
}
