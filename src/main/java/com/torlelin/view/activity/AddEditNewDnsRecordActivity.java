package com.torlelin.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlelin.R;
import com.torlelin.binding.ToolbarScrollBinding4;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.database.DataHolder;
import com.torlelin.model.detail.DnsRecordModel;
import com.torlelin.presenter.DnsRecordPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adds a DNS record to a domain, or edits one. The record to edit comes as JSON under
 * "dns_template" (none for a new record), the domain under "registered_domain_name", the domain's
 * current records under "dns_previous_record" (or their DataHolder key under "class_caller_id"),
 * and the row under "dns_position". A type spinner picks the record type; one text field per field of that type is
 * shown, and saving validates the record with the server and closes the screen.
 */
public class AddEditNewDnsRecordActivity extends BaseActivity implements DnsRecordPresenter.DnsRecordView {

    private ToolbarScrollBinding4 binding;
    private DnsRecordPresenter viewModel;
    private Spinner typeSpinner;
    private final List<DnsRecordModel> fields = new ArrayList<>();
    private final List<TextInputLayout> fieldLayouts = new ArrayList<>();

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_add_edit_new_dns_record;
    }

    @Override
    protected void doOnCreated() {
        binding = (ToolbarScrollBinding4) getDataBinding();
        String domain = getIntent().getStringExtra("registered_domain_name");
        String record = getIntent().getStringExtra("dns_template");
        // A row hands on the records themselves (JSON); the add button, the key they are held under.
        // The presenter reads them from DataHolder by key.
        String recordsKey = getIntent().getStringExtra("class_caller_id");
        String records = getIntent().getStringExtra("dns_previous_record");
        if (!TextUtils.isEmpty(records)) {
            recordsKey = String.valueOf(hashCode());
            DataHolder.INSTANCE.put(recordsKey, records);
        }
        int position = getIntent().getIntExtra("dns_position", -1);
        viewModel = new DnsRecordPresenter(this, domain, record, recordsKey, position, this);
        binding.setModel(viewModel);
        binding.saveButton.setOnClickListener(viewModel::onSaveButtonClick);
        // A record that stands in the list can be removed: event 26 asks the DNS screen to drop the row at
        // its position. A template's record (position -1) is not in the list yet.
        View delete = findViewById(R.id.deleteButton);
        delete.setVisibility(viewModel.isNewRecord() || position < 0 ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(v -> {
            viewModel.notifyRecordChanged();
            finish();
        });

        // The record types, in the order of the presenter's asset.
        List<String> types = new ArrayList<>();
        for (JsonElement type : new JsonParser().parse(AppUtils.readAssetFile("dns_records_types.json")).getAsJsonArray()) {
            types.add(type.getAsJsonObject().get("type").getAsString());
        }
        typeSpinner = new Spinner(this);
        typeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, types));
        typeSpinner.setSelection(Math.max(0, types.indexOf(viewModel.getDefaultType())));
        typeSpinner.setEnabled(viewModel.isNewRecord());
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String type = types.get(position);
                if (!type.equalsIgnoreCase(viewModel.getRecordType())) viewModel.selectType(type);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.headerLayout.addView(typeSpinner);
        viewModel.loadRecord();
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(viewModel.getTitleText());
    }

    /** One text field per field of the record, filled with its current value. */
    @Override
    public void onDnsRecordLoad(JsonObject data) {
        binding.contentLayout.removeAllViews();
        fields.clear();
        fieldLayouts.clear();
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            DnsRecordModel field = new DnsRecordModel(viewModel.getRecordType(), entry.getKey(), entry.getValue().getAsString());
            TextInputLayout layout = new TextInputLayout(this);
            TextInputEditText editText = new TextInputEditText(layout.getContext());
            editText.setText(field.getValue());
            editText.addTextChangedListener(field.createValueWatcher());
            layout.addView(editText);
            layout.setHint(field.getRecordLabel());
            binding.contentLayout.addView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            fields.add(field);
            fieldLayouts.add(layout);
        }
    }

    @Override
    public void onInvalidEntries(JsonObject error) {
        for (int i = 0; i < fields.size(); i++) {
            String key = fields.get(i).getLowerFieldName();
            fieldLayouts.get(i).setError(error.has(key) ? error.get(key).getAsString() : null);
        }
    }

    @Override
    public void onSaveClick() {
        AppUtils.hideKeyboard(getWindow().getDecorView(), this);
        viewModel.saveRecord(fields);
    }

    @Override
    public void onDnsConfigSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading) showLoadingDialog("");
        else hideLoadingDialog();
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }
}
