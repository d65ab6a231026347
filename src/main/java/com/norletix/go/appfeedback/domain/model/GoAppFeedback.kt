/*
 * Domain-layer feedback value that the mapper turns into the network DTO.
 */
package com.norletix.go.appfeedback.domain.model

data class GoAppFeedback(
    val comment: String,
    val page: String,
)
