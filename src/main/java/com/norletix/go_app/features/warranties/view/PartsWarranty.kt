/*
 * View state for parts warranties: a selected count and a review flag defaulting to false.
 */
package com.norletix.go_app.features.warranties.view

data class PartsWarranty(
    val selectedPartsWarranties: Int,
    val opportunitiesNeedReview: Boolean = false,
)
