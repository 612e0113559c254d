/*
 * Models one page of tasks and parses it with a custom Gson deserializer. The response's "data"
 * value must be an array whose first element is the pagination header object and whose second
 * element is the task array. Each part is parsed separately with the Gson instance from
 * TorlelinApi.getGson().
 */
package com.torlelin.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.Expose
import com.google.gson.reflect.TypeToken
import com.torlelin.network.TorlelinApi
import java.lang.reflect.Type

/**
 * Model class of a paginated list of tasks.
 */
class TaskListResponse(@Expose val paginationHeader: PaginationHeader,
                       @Expose val tasks: List<Task>) {

    class CustomDeserializer : JsonDeserializer<TaskListResponse> {

        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type,
                                 context: JsonDeserializationContext): TaskListResponse {

            // If "data" is absent or not an array, this throws before any parsing.
            val data = json.asJsonObject.get("data")
            val jsonArray = data.asJsonArray

            val gson = TorlelinApi.getGson()
            val paginationHeader = gson.fromJson(jsonArray[0].asJsonObject,
                    PaginationHeader::class.java)
            // TypeToken keeps the List<Task> element type, which a plain class literal would lose
            // to erasure.
            val taskListType = object : TypeToken<List<Task>>() {}.type
            val taskList: List<Task> = gson.fromJson(jsonArray[1].asJsonArray, taskListType)

            return TaskListResponse(paginationHeader, taskList)
        }
    }
}
