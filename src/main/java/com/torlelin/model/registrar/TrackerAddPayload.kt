/*
 * Gson request body listing domains to track, with the replace flag defaulting to false.
 */
package com.torlelin.model.registrar

import com.google.gson.annotations.Expose

class TrackerAddPayload(
    domains: List<AddDomainTracker>,
    replace: Boolean = false) {

    @Expose
    var domains: List<AddDomainTracker> = domains

    @Expose
    var replace: Boolean = replace
}
