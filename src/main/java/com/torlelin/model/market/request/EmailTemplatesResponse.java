/*
 * Parses the email-template listing into two lists, personal and company, through a custom Gson
 * deserializer. Each list comes from a JSON object whose values are template objects. Each value
 * is parsed with the shared Gson from TorlelinApi, not with the passed context. Personal templates
 * also take their name from the object key, while company templates keep whatever the value itself
 * carries.
 */
package com.torlelin.model.market.request;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.model.market.EmailTemplate;
import com.torlelin.network.TorlelinApi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmailTemplatesResponse {

    @Expose
    @SerializedName("personal")
    private List<EmailTemplate> personal;
    @Expose
    @SerializedName("company")
    private List<EmailTemplate> company;

    public EmailTemplatesResponse(List<EmailTemplate> personal, List<EmailTemplate> company) {

        this.personal = personal;
        this.company = company;
    }

    public List<EmailTemplate> getCompany() {
        return company;
    }

    public List<EmailTemplate> getPersonal() {
        return personal;
    }

    public static class CustomDeserializer implements JsonDeserializer<EmailTemplatesResponse> {

        @Override
        public EmailTemplatesResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            List<EmailTemplate> tmpPersonal = new ArrayList<>();
            // A JSON null under personal yields an empty list rather than null. For example,
            // {"personal": {"Welcome": {...}}} gives one template named Welcome.
            if (!json.getAsJsonObject().get("personal").isJsonNull()) {
                for (Map.Entry<String, JsonElement> data : json.getAsJsonObject().get("personal").getAsJsonObject().entrySet()) {
                    EmailTemplate template = TorlelinApi.getGson().fromJson(data.getValue(), EmailTemplate.class);
                    // personal templates take their name from the JSON key
                    template.setName(data.getKey());
                    tmpPersonal.add(template);
                }
            }

            // The company entry has no null branch: it must be a JSON object, because
            // getAsJsonObject throws on anything else, JSON null included.
            JsonObject tmpCompanyArray = json.getAsJsonObject().get("company").getAsJsonObject();
            List<EmailTemplate> tmpCompany = new ArrayList<>();
            for (Map.Entry<String, JsonElement> data : tmpCompanyArray.entrySet()) {
                // Keys are ignored here, so company templates are not renamed.
                EmailTemplate template = TorlelinApi.getGson().fromJson(data.getValue(), EmailTemplate.class);
                tmpCompany.add(template);
            }

            return new EmailTemplatesResponse(tmpPersonal, tmpCompany);
        }
    }
}
