package com.norletix.go_app.features.warranties.data.model

import O8.c

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Both fields default to null, so a status missing either key still builds.
 */
@StabilityInferred(parameters = 1)
data class WarrantyStatus(
    @c("name") val name: String? = null,
    @c("color") val color: String? = null
)
