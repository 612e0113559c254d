/*
 * Plain holder of a job id, task count and status; only status is non-null.
 */
package com.torlelin.model.registrar

data class TaskBundle(val jobId: Int?, val totalTasks: Int?, val status: Int)
