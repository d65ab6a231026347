/*
 * Metric collector named "network" that maps each NetworkEvent from the given flow to a
 * NetworkSample, copying status code, duration and byte count and flagging an error whenever the
 * event's error is non-null.
 */
package app.analytics

import app.network.NetworkEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class NetworkCollector(
    networkFlow: Flow<NetworkEvent>,
) : MetricCollector<NetworkSample> {
    override val name: String = "network"

    override val flow: Flow<NetworkSample> = networkFlow.map { event ->
        NetworkSample(
            statusCode = event.statusCode,
            durationMillis = event.durationMillis,
            bytes = event.bytes,
            isError = event.error != null,
        )
    }
}
