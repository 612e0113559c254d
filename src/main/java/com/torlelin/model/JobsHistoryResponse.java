package com.torlelin.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.torlelin.network.TorlelinApi;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Built only through CustomDeserializer below. The plain fields do not match the response layout.
 */
public class JobsHistoryResponse {
    @Expose
    private PaginationHeader paginationHeader;

    @Expose
    private List<Job> jobs;

    public JobsHistoryResponse(PaginationHeader paginationHeader, List<Job> jobs) {
        this.paginationHeader = paginationHeader;
        this.jobs = jobs;
    }

    public List<Job> getJobs() {
        return this.jobs;
    }

    public PaginationHeader getPaginationHeader() {
        return this.paginationHeader;
    }

    // The "jobs" array holds the pagination header first and the job list second
    public static class CustomDeserializer implements JsonDeserializer<JobsHistoryResponse> {
        @Override
        public JobsHistoryResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonArray array = json.getAsJsonObject().get("jobs").getAsJsonArray();
            // Uses the shared Gson from TorlelinApi, so PaginationHeader and Job follow its
            // settings. The first entry must be a JSON object and the second a JSON array, or
            // getAsJsonObject/getAsJsonArray throw.
            PaginationHeader paginationHeader = TorlelinApi.getGson().fromJson(array.get(0).getAsJsonObject(), PaginationHeader.class);
            // The anonymous TypeToken subclass keeps List<Job> as the element type, which erasure
            // would lose with List.class.
            Type jobsListType = new TypeToken<List<Job>>() {
            }.getType();
            List<Job> jobsList = TorlelinApi.getGson().fromJson(array.get(1).getAsJsonArray(), jobsListType);
            return new JobsHistoryResponse(paginationHeader, jobsList);
        }
    }
}
