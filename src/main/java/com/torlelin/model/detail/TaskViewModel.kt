/*
 * Turns a Task into row text: a formatted object id, a relative time since its last change, and a
 * status line.
 */
package com.torlelin.model.detail

import com.torlelin.manager.AppUtils
import com.torlelin.manager.ViewUtils
import com.torlelin.model.Task
import org.joda.time.DateTime

class TaskViewModel(private val task: Task) {

    fun getObjectId(): CharSequence = ViewUtils.formatObjectId(task.objectId)

    fun getLastUpdate(): CharSequence {
        // Uses the completion time when present, otherwise the creation time, measured against the
        // current time.
        val date = task.completedDate ?: task.createdDate
        val now = DateTime().millis
        val updated = DateTime(date).millis
        return AppUtils.getRelativeTime(now, updated)
    }

    /**
     * resultMsg wins; the status is Pascal-cased only when resultMsg is null.
     */
    fun getStatusText(): CharSequence = task.resultMsg ?:  AppUtils.toPascalCase(task.status)
}
