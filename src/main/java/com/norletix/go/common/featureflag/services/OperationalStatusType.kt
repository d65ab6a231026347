package com.norletix.go.common.featureflag.services

/**
 * The LaunchDarkly mapping gives PARTIAL only when background updates are disabled.
 */
enum class OperationalStatusType {
    FULL, // Full services are available
    PARTIAL, // Partial services are available
    NONE // None of the service is available
}
