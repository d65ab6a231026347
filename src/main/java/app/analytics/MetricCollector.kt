/*
 * Contract for a named metric source whose samples arrive as a Kotlin Flow.
 */
package app.analytics

import kotlinx.coroutines.flow.Flow

internal interface MetricCollector<T> {
    val name: String
    val flow: Flow<T>
}
