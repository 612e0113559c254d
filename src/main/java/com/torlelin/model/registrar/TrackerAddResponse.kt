/*
 * Gson reply to adding trackers: an added count, a success flag and raw JSON warnings.
 */
package com.torlelin.model.registrar

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose

class TrackerAddResponse
(
    @Expose var added: Int,
    @Expose var success: Boolean = false,
    @Expose val warnings: JsonObject?
)
