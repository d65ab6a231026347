package com.norletix.go_app.features.vehicles.list.data.model

/**
 * The vehicle's ids in outside systems, keyed by system name, kept as the API sends them.
 */
typealias ExternalIdsDto = Map<String, Any?>
