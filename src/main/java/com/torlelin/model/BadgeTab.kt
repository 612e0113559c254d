/*
 * Per-tab badge state: a mutable count that starts at 0 and an optional color.
 */
package com.torlelin.model

class BadgeTab(val tabId: Int) {
    var count =0
    var color:Int? = null
}
