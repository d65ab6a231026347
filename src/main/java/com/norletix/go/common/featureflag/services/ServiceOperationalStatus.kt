/*
 * Immutable snapshot of one service's name, status level and message.
 */
package com.norletix.go.common.featureflag.services

data class ServiceOperationalStatus(
    val serviceName: String,
    val type: OperationalStatusType,
    val message: String,
)
