/*
 * Wrapper holding a single EventBatchProcessor so it can be passed around as one value.
 */
package app.analytics

internal class EventBatchingHolder(
    val eventsToBatchProcessor: EventBatchProcessor,
)
