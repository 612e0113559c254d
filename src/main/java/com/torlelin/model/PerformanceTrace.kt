/*
 * Wraps one named Firebase Performance trace: the first start() creates and starts it, stop() ends
 * it, and a stop() before any start() is ignored.
 */
package com.torlelin.model

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Utility class for accessing Firebase Performance API
 */
class PerformanceTrace(private val name: String) {
    private val performance: FirebasePerformance
    /**
     * Assigned only in start(), so stop() checks hasStarted before touching it.
     */
    private lateinit var firebaseTrace: Trace
    private var hasStarted: Boolean

    init {
        performance = FirebasePerformance.getInstance()
        hasStarted = false
    }

    fun start() {
        // A second start() returns early, keeping the first trace.
        if (hasStarted) {
            return
        }
        firebaseTrace = performance.newTrace(name)
        firebaseTrace.start()
        hasStarted = true
    }

    fun stop() {
        if (!hasStarted) {
            return
        }
        firebaseTrace.stop()
    }
}
