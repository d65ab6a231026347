package app.analytics

import x0.SystemInstantiable

/**
 * Contains the dependencies necessary for the usage of the SDK.
 */
class SdkDependencies(
    val eventsProvidersManager: EventsProvidersManager,
    val systemInstantiable: SystemInstantiable,
    val configuration: Configuration2
)
