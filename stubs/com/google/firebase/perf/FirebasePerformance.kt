// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which Maven Central does not
// serve. Traces measure their own duration locally; nothing is uploaded.
package com.google.firebase.perf

import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {
    fun newTrace(name: String): Trace = Trace(name)

    companion object {
        private val instance = FirebasePerformance()
        @JvmStatic fun getInstance(): FirebasePerformance = instance
        @JvmStatic fun startTrace(name: String): Trace = Trace(name).also { it.start() }
    }
}

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
