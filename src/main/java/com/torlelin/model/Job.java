/*
 * Gson model of one job record: its status, date strings, task counters, task list and a nested
 * result. Field names map to snake_case JSON keys through @SerializedName, and every Job field
 * also carries @Expose, so a Gson that reads only exposed fields still fills them. ResponseJob
 * holds the job's result. Its CustomDeserializer keeps the whole raw JSON object next to the
 * parsed fields, so keys not modelled here stay reachable through getResponseJson.
 */
package com.torlelin.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.List;

public class Job {
    /**
     * Known values for the status string; this class never compares status against them and stores
     * whatever text arrives.
     */
    public static final String STATUS_CANCELLED = "cancelled";
    public static final String STATUS_COMPLETED = "completed";
    public static final String STATUS_FAILED = "failed";
    public static final String STATUS_INITIALIZING = "initializing";
    public static final String STATUS_PROCESSING = "processing";
    public static final String STATUS_SCHEDULED = "scheduled";
    public static final String STATUS_SUBMITTED = "submitted";

    /**
     * Dates are kept as raw, unparsed strings and are null when the key is missing from the JSON.
     */
    @Expose
    @SerializedName("completed_date")
    private String completedDate;

    @Expose
    @SerializedName("created_date")
    private String createdDate;

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * Declared as Object so any JSON shape is accepted: Gson turns an object into a map, an array
     * into a list and a number into a Double.
     */
    @Expose
    @SerializedName("init_progress")
    private Object initProgress;

    @Expose
    @SerializedName("response")
    private ResponseJob response;

    @Expose
    @SerializedName("started_date")
    private String startedDate;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * The counters default to 0 when their key is absent, so a zero can mean either none or not
     * sent.
     */
    @Expose
    @SerializedName("task_complete")
    private int taskComplete;

    @Expose
    @SerializedName("task_failed")
    private int taskFailed;

    @Expose
    @SerializedName("task_total")
    private int taskTotal;

    @Expose
    @SerializedName("tasks")
    private List<Task> tasks;

    @Expose
    @SerializedName("type")
    private String type;

    public String getCompletedDate() {
        return completedDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    public Object getInitProgress() {
        return initProgress;
    }

    public ResponseJob getResponse() {
        return response;
    }

    public String getStartedDate() {
        return startedDate;
    }

    public String getStatus() {
        return status;
    }

    public int getTaskComplete() {
        return taskComplete;
    }

    public int getTaskFailed() {
        return taskFailed;
    }

    public int getTaskTotal() {
        return taskTotal;
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public String getType() {
        return type;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitProgress(Object initProgress) {
        this.initProgress = initProgress;
    }

    public void setResponse(ResponseJob response) {
        this.response = response;
    }

    public void setStartedDate(String startedDate) {
        this.startedDate = startedDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskComplete(int taskComplete) {
        this.taskComplete = taskComplete;
    }

    public void setTaskFailed(int taskFailed) {
        this.taskFailed = taskFailed;
    }

    public void setTaskTotal(int taskTotal) {
        this.taskTotal = taskTotal;
    }

    public void setTasks(List<Task> tasks) {
        this.tasks = tasks;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class ResponseJob {
        @Expose
        @SerializedName("details")
        private String details;

        @Expose
        @SerializedName("error")
        private String error;

        @Expose
        @SerializedName("invoice_id")
        private int invoiceId;

        /**
         * A JsonElement, so errors may arrive as an object, an array or a string without failing
         * the parse.
         */
        @Expose
        @SerializedName("errors")
        private JsonElement jsonError;
        /**
         * Not bound to a JSON key; CustomDeserializer fills it with the full object the response
         * was parsed from.
         */
        private JsonObject responseJson;

        public String getDetails() {
            return details;
        }

        public String getError() {
            return error;
        }

        public int getInvoiceId() {
            return invoiceId;
        }

        public JsonElement getJsonError() {
            return jsonError;
        }

        public JsonObject getResponseJson() {
            return responseJson;
        }

        public void setResponseJson(JsonObject responseJson) {
            this.responseJson = responseJson;
        }

        // Parses the response and keeps the raw JSON object alongside it
        public static class CustomDeserializer implements JsonDeserializer<ResponseJob> {
            @Override
            public ResponseJob deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.create();
                // A fresh default Gson parses the fields instead of the context, because asking
                // the context for a ResponseJob would call this deserializer again if it is
                // registered for that type.
                ResponseJob responseJob = gsonBuilder.create().fromJson(json, ResponseJob.class);
                // getAsJsonObject throws IllegalStateException when the response is not a JSON
                // object, for example an array.
                responseJob.setResponseJson(json.getAsJsonObject());
                return responseJob;
            }
        }
    }
}
