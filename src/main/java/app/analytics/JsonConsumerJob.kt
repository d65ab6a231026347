/*
 * Suspends while collecting the pipeline's JSON flow, handing each value to the consumer; a value
 * that is not a JSONObject throws ClassCastException and ends the collection.
 */
package app.analytics

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class JsonConsumerJob(
    private val pipeline: AnalyticsPipeline,
    private val jsonConsumer: (JSONObject) -> Unit
) {
    suspend fun run() {
        pipeline.jsonFlow.collect(JsonEventCollector(jsonConsumer))
    }

    private class JsonEventCollector<T>(private val consumer: (JSONObject) -> Unit) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            consumer.invoke(value as JSONObject)
        }
    }
}
