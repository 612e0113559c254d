package com.torlelin.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.ViewUtils;
import com.torlelin.model.ApiError;
import com.torlelin.model.DnsRecords;
import com.torlelin.model.DnsValidateRequest;
import com.torlelin.model.Event;
import com.torlelin.model.detail.DnsRecordModel;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter class that handles events related to DNS Record creation/edition
 */
public class DnsRecordPresenter extends ApiViewModel {
    private List<DnsRecords> recordTypes = new ArrayList<>();
    private List<DnsRecords> existingRecords = new ArrayList<>();
    private DnsRecords record = new DnsRecords();
    private DnsRecordView view;
    private String domain;
    private int domainId;
    private String recordType;
    private Context context;

    public interface DnsRecordView extends BaseView {
        void onLoading(boolean isLoading);

        void onDnsRecordLoad(JsonObject data);

        void onInvalidEntries(JsonObject error);

        void onDnsConfigSuccess();

        void onSaveClick();
    }

    /**
     * recordJson non-empty means an existing record is being edited. existingRecordsKey names the
     * domain's current records in dataHolder, which are sent along for validation. domain2nd is
     * kept as domainId for the change event.
     */
    public DnsRecordPresenter(Context context, String domain, String recordJson, String existingRecordsKey,
                              int domain2nd, DnsRecordView view) {
        this.context = context;
        this.domain = domain;
        this.domainId = domain2nd;
        this.view = view;
        String records = AppUtils.readAssetFile("dns_records_types.json");
        Type type = new TypeToken<List<DnsRecords>>() {
        }.getType();
        // The order of the asset matters: its first type is the default for new records, so the
        // list must not be empty.
        recordTypes = gsonApi.fromJson(records, type);
        if (!TextUtils.isEmpty(recordJson)) {
            JsonElement element = new JsonParser().parse(recordJson);

            record = gsonApi.fromJson(element.getAsJsonObject(), DnsRecords.class);
        }
        if (!TextUtils.isEmpty(existingRecordsKey)) {
            existingRecords = gsonApi.fromJson(String.valueOf(dataHolder.get(existingRecordsKey)),
                    type);
        }

    }

    /**
     * Get Errors from the response and send it to the view
     *
     * @param error parsed error of the validation response
     */
    private void showValidationErrors(ApiError error) {
        // Expects errors.dns_records[0] to be an object mapping each field to an array of
        // messages. Only the first message per field is sent on, and any other shape throws here.
        JsonObject errorsToSend = new JsonObject();
        JsonObject errorsFound = error.getErrors().getAsJsonArray("dns_records").get(0).getAsJsonObject();
        for (Map.Entry<String, JsonElement> errorEntry : errorsFound.entrySet()) {
            errorsToSend.addProperty(errorEntry.getKey(), errorEntry.getValue().getAsJsonArray().get(0).getAsString());
        }
        view.onInvalidEntries(errorsToSend);
    }

    /**
     * Build the fields of the given record type, fill them with the values of the current record
     * and send them to the view
     *
     * @param modelRecord record whose fields are shown
     */
    private void populateFields(DnsRecords modelRecord) {
        // The keys of the given type's JSON decide which fields are shown. Values for known keys
        // always come from the current record, not from modelRecord, so entered values carry over
        // when the type is switched.
        recordType = modelRecord.getType();
        String dnsRecordJson = TorlelinApi.getGson().toJson(modelRecord);
        JsonObject recordJson = new JsonParser().parse(dnsRecordJson).getAsJsonObject();
        // Entries are removed through the iterator so the entry set can be changed while looping.
        Iterator<Map.Entry<String, JsonElement>> it = recordJson.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, JsonElement> entry = it.next();
            if (entry.getKey().equalsIgnoreCase("id") || entry.getKey().equalsIgnoreCase("type")) {
                it.remove();
            } else {
                JsonPrimitive newValue = new JsonPrimitive("");
                switch (entry.getKey()) {
                    case "data":
                        if (record.getData() != null)
                            newValue = new JsonPrimitive(record.getData());
                        entry.setValue(newValue);
                        break;
                    case "ttl":
                        // TTL defaults to "300" when the record has none.
                        newValue = new JsonPrimitive("300");
                        if (record.getTtl() != null)
                            newValue = new JsonPrimitive(record.getTtl());
                        entry.setValue(newValue);
                        break;
                    case "name":
                        if (record.getName() != null)
                            newValue = new JsonPrimitive(record.getName());
                        entry.setValue(newValue);
                        break;
                    case "priority":
                        if (record.getPriority() != null)
                            newValue = new JsonPrimitive(record.getPriority());
                        entry.setValue(newValue);
                        break;
                    case "title":
                        if (record.getTitle() != null)
                            newValue = new JsonPrimitive(record.getTitle());
                        entry.setValue(newValue);
                        break;
                    case "update_policy":
                        if (record.getUpdatePolicy() != null)
                            newValue = new JsonPrimitive(record.getUpdatePolicy());
                        entry.setValue(newValue);
                        break;
                    case "weight":
                        if (record.getWeight() != null)
                            newValue = new JsonPrimitive(record.getWeight());
                        entry.setValue(newValue);
                        break;
                    case "target":
                        if (record.getTarget() != null)
                            newValue = new JsonPrimitive(record.getTarget());
                        entry.setValue(newValue);
                        break;
                    case "port":
                        if (record.getPort() != null)
                            newValue = new JsonPrimitive(record.getPort());
                        entry.setValue(newValue);
                        break;
                    // Keys not listed keep the value from the type template.
                    default:
                        //keep the original value
                        break;
                }
            }
        }
        view.onDnsRecordLoad(recordJson);
    }


    /**
     * @return type of the shown record ("A", "TXT", etc)
     */
    public String getRecordType() {
        return recordType;
    }

    /**
     * The view calls this method to select proper spinner item
     *
     * @return first element of the list of dns record types Or type of the current dns record if exists
     */
    public String getDefaultType() {
        DnsRecords defaultType = isNewRecord() ? recordTypes.get(0) : record;
        return defaultType.getType();
    }

    /**
     * @return title of the ToolBar, depending on whether the record is new
     */
    public String getTitleText() {
        if (isNewRecord()) {
            return context.getString(R.string.add_new_dns_record);
        }
        return context.getString(R.string.edit_dns_record);
    }

    public void loadRecord() {
        populateFields(isNewRecord() ? recordTypes.get(0) : record);
    }

    /**
     * @return true if isn't an existing DnsRecord
     */
    public boolean isNewRecord() {
        // A record counts as existing only when it has a non-empty type.
        return TextUtils.isEmpty(record.getType());
    }

    /**
     * @param type user selects a type of dns record
     */
    public void selectType(String type) {
        // Matched case-insensitively; an unknown type leaves the shown fields unchanged.
        for (DnsRecords record : recordTypes) {
            if (record.getType().equalsIgnoreCase(type)) {
                populateFields(record);
                return;
            }
        }
    }


    public void onSaveButtonClick(View view) {
        this.view.onSaveClick();
    }

    /**
     * Posts an event telling that the DNS records of the domain changed
     */
    public void notifyRecordChanged() {
        // Event DNS_RECORD_REMOVE carries the domain id so listeners can refresh that domain's records.
        EventBus.getDefault().post(new Event(Event.DNS_RECORD_REMOVE, domainId));
    }

    /**
     * Validates the record built from the given fields and notifies about the result
     *
     * @param fields values of the record fields entered by the user
     */
    public void saveRecord(final List<DnsRecordModel> fields) {
        this.view.onLoading(true);
        JsonObject save = new JsonObject();
        // The type comes from the last populated type, not from the fields.
        save.addProperty("type", recordType);
        for (DnsRecordModel field : fields) {
            // Field names are lowercased to match the record's JSON keys.
            save.addProperty(field.getLowerFieldName().toLowerCase(), field.getValue());
        }
        DnsRecords recordsNew = TorlelinApi.getGson().fromJson(save, DnsRecords.class);
        if (!TextUtils.isEmpty(recordsNew.getData()) && !AppUtils.isValidHost(recordsNew.getData())
                && !"TXT".equalsIgnoreCase(recordsNew.getType()) &&
                !recordsNew.getData().substring(recordsNew.getData().length() - 1).equalsIgnoreCase(".")) {
            recordsNew.setData(recordsNew.getData() + ".");
        }
        String token = SessionManager.getInstance().refreshUser().getToken();

        // When editing, the original is dropped from the existing list so the new version is not
        // validated against itself. Only the first match is removed, and the list stays changed.
        if (!isNewRecord()) {
            for (int i = 0; i < existingRecords.size(); i++) {
                if (existingRecords.get(i).getId() == record.getId()) {
                    existingRecords.remove(i);
                    break;
                }
            }
        }
        DnsValidateRequest validateRequest = new DnsValidateRequest(domain, existingRecords, recordsNew);
        final DnsRecords newRecord = recordsNew;
        TorlelinApi.getInstance().getService().validateDns(token, validateRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                view.onLoading(false);
                if (response.isSuccessful()) {
                    // The edited record keeps the original id so receivers can replace it; new
                    // records get no id here.
                    if (!isNewRecord()) {
                        newRecord.setId(record.getId());
                        // A new record opened again from its row has no id yet to be replaced by:
                        // its row (event DNS_RECORD_REMOVE) goes before the edited record is added.
                        if (record.getId() == 0 && domainId >= 0) notifyRecordChanged();
                    }
                    // Only validation is requested here; the record itself is handed on through
                    // event DNS_RECORD_CONFIGURATION.
                    EventBus.getDefault().post(new Event(Event.DNS_RECORD_CONFIGURATION, newRecord));
                    view.onDnsConfigSuccess();
                    return;
                }
                ApiError error = AppUtils.parseApiError(response);
                // A 403 shows the formatted error text, with the HTTP message as fallback; every
                // other failure is treated as field errors, with the HTTP message as fallback.
                if (response.code() == 403) {
                    error = AppUtils.parseApiError(response);
                    try {
                        String message = ViewUtils.formatMessage(error.getErrors().toString());
                        view.onGenericError(message);
                    } catch (Exception e) {
                        view.onGenericError(response.message());
                    }
                } else {
                    try {
                        showValidationErrors(error);
                    } catch (Exception e) {
                        view.onGenericError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                view.onLoading(false);
                view.onGenericError(t.toString());
            }
        });
    }
}
