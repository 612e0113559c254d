package com.torlelin.presenter;

import android.view.View;

import com.torlelin.listener.BaseView;
import com.torlelin.model.GlobalDomainFilterValuesResponse;
import com.torlelin.model.NameServerCheckable;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;

/**
 * Keeps the checkable nameserver list for the picker and the hostnames to return.
 * selectedHostnames is the caller's own list, so getCheckedHostnames rewrites it in place.
 */
public class NameServerSelectPresenter extends ApiViewModel {

    private NameServerSelectView view;

    //  User response
    private ArrayList<String> selectedHostnames = new ArrayList<>();
    private List<NameServerCheckable> nameServers = new ArrayList<>();

    /**
     * Orders checked entries before unchecked ones. Collections.sort is stable, so servers keep
     * their response order inside each group: [a, b checked, c, d checked] becomes [b, d, a, c].
     */
    private final Comparator<NameServerCheckable> checkedFirstComparator;

    public NameServerSelectPresenter(ArrayList<String> selectedHostnames, NameServerSelectView view) {

        this.view = view;
        this.selectedHostnames = selectedHostnames;

        //  Prioritize checked nameservers first
        checkedFirstComparator = (a, b) -> {

            final boolean checkedA = a.isChecked();
            final boolean checkedB = b.isChecked();

            // A positive result puts b first, and this happens only when b is checked and a is
            // not.
            if (checkedB && !checkedA) {
                return 1;
            } else if (!checkedB && checkedA) {
                return -1;
            }
            // Two checked or two unchecked entries count as equal, which lets the stable sort keep
            // their order.
            return 0;
        };
    }

    /**
     * Search through nameservers for matching keywords and return the matching ones.
     *
     * @param keywords The keywords to search for
     * @return A list of matching nameservers.
     */
    public List<NameServerCheckable> searchNameServers(String[] keywords) {

        final List<NameServerCheckable> filtered = new ArrayList<>();

        for (NameServerCheckable n : nameServers) {

            final String host = n.getHostname();

            // Keywords are lowercased but the hostname is compared as returned, so matching is
            // case-sensitive against the stored hostname. An empty keyword matches every host.
            for (int j = 0; j < keywords.length; j++) {
                if (host.contains(keywords[j].toLowerCase())) {
                    filtered.add(n);
                    break;
                }
            }
        }

        return filtered;
    }

    /**
     * Collect selected nameservers into a list to be returned to the calling activity.
     *
     * @return A list of the selected nameservers.
     */
    public List<String> getCheckedHostnames() {

        // Clears and refills the caller's list, so the returned list is the same object passed to
        // the constructor, in nameServers order.
        selectedHostnames.clear();

        for (NameServerCheckable nameServer: nameServers) {

            if (nameServer.isChecked()) {
                selectedHostnames.add(nameServer.getHostname());
            }
        }

        return selectedHostnames;
    }

    public List<NameServerCheckable> getNameServers() {
        return nameServers;
    }

    /**
     * Return the list of selected nameservers to the calling activity and return.
     *
     * @param view The view this event was fired from
     */
    public void onApplyClick(View view) {
        this.view.onApply();
    }

    /**
     * Reset the state of the view and uncheck the selected items.
     *
     * @param view The view this event was fired from
     */
    public void onResetClick(View view) {

        //  Uncheck every nameserver, the preselected ones and those checked since.
        for (NameServerCheckable nameServer : nameServers) {
            nameServer.setChecked(false);
        }

        //  Notify the view the data changed
        this.view.onNameServersLoad(nameServers, selectedHostnames.isEmpty() ? View.VISIBLE : View.GONE);
        this.view.onReset();
    }

    /**
     * Make a network call to collect a list of selectable nameservers to be displayed
     * in the picker list. Selected nameservers are moved to the top and auto-checked.
     */
    public void loadNameServers() {

        view.onLoadingChange(true);
        Call<GlobalDomainFilterValuesResponse> domainFilterValues = TorlelinApi.getInstance().createEndpoint().globalDomainFilterValues();
        domainFilterValues.enqueue(new retrofit2.Callback<GlobalDomainFilterValuesResponse>() {
            @Override
            public void onFailure(Call<GlobalDomainFilterValuesResponse> call, Throwable t) {
                view.onLoadingChange(false);
                loadGenericError(null, call.request().toString(), t, view);
            }
            @Override
            public void onResponse(Call<GlobalDomainFilterValuesResponse> call, retrofit2.Response<GlobalDomainFilterValuesResponse> response) {
                view.onLoadingChange(false);

                if (response.isSuccessful()) {
                    GlobalDomainFilterValuesResponse domainFilterValuesResponse = response.body();

                    for (String nameserver : domainFilterValuesResponse.getNameserverHostnames()) {
                        nameServers.add(new NameServerCheckable(nameserver));
                    }

                    //  Check any nameservers that are already selected
                    for (NameServerCheckable nameServer : nameServers) {
                        // Matching ignores case, so "NS1.X" in the selection checks "ns1.x" from
                        // the server.
                        for (String selectedHost : selectedHostnames) {

                            if (nameServer.getHostname().equalsIgnoreCase(selectedHost)) {
                                nameServer.setChecked(true);
                            }
                        }
                    }

                    // Sort the list so the selected items are listed first
                    Collections.sort(nameServers, checkedFirstComparator);
                    // The empty-state visibility comes from selectedHostnames, not from the loaded
                    // list: VISIBLE only when nothing was preselected.
                    view.onNameServersLoad(nameServers, selectedHostnames.isEmpty() ? View.VISIBLE: View.GONE);
                } else {
                    loadGenericError(response, call.request().toString(), view);
                }
            }
        });
    }

    public interface NameServerSelectView extends BaseView {
        void onLoadingChange(boolean loading);
        void onNameServersLoad(List<NameServerCheckable> nameServers, int emptyVisibility);
        void onApply();
        void onReset();
    }

}
