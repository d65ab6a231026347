package com.norletix.go.common.featureflag.services

/**
 * A service that can report its operational status.
 */
interface StatusableService {
    /**
     * LaunchDarklyService's companion implements this using the most recently constructed
     * instance's client.
     */
    val operationalStatus: ServiceOperationalStatus
}
