/*
 * Holds one shared, reassignable TrackerFilter for the whole app.
 */
package com.torlelin.model.registrar

object TrackerFilterManager {

    var trackerFilter = TrackerFilter()

}
