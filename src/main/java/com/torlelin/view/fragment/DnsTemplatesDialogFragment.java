/*
 * Shows a list of DNS templates passed in the fragment arguments and broadcasts the chosen row on
 * the default EventBus; it does not close itself on selection. The breadcrumb and analytics
 * logging in onResume mirrors BaseFragment, which this dialog does not extend.
 */
package com.torlelin.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlelin.R;
import com.torlelin.adapter.DnsTemplateAdapter;
import com.torlelin.binding.RecyclerBinding;
import com.torlelin.manager.AnalyticsTracker;
import com.torlelin.manager.AppLogger;
import com.torlelin.model.Event;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DnsTemplatesDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Bundle arguments = getArguments();
        // Requires an arguments bundle carrying a "templates" string list. The list goes to the
        // adapter unchanged, so its order defines the positions that get posted.
        final ArrayList<String> templates = arguments.getStringArrayList("templates");

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomThemeDialog);
        builder.setTitle(R.string.templates);

        final View inflate = getActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_dns_templates, null);
        RecyclerBinding binding = DataBindingUtil.bind(inflate);

        // A click posts event type DNS_TEMPLATE_SELECTED_POSITION with the row position, not the template text, so receivers
        // resolve the index against the same list.
        DnsTemplateAdapter adapter = new DnsTemplateAdapter(templates, (template, position) ->
                EventBus.getDefault().post(new Event(Event.DNS_TEMPLATE_SELECTED_POSITION, position)));
        // A vertical linear layout lists the templates one per row.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        builder.setView(inflate);

        // Create dialog from builder
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The class literal is used, so a subclass would still log under this class's name.
        String tag = DnsTemplatesDialogFragment.class.getSimpleName();
        AppLogger.addBreadcrumb(tag);
        AnalyticsTracker.getInstance().trackSelectContent(tag, "screen_view");
    }
}
