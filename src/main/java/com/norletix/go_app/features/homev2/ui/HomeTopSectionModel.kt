/*
 * Holds the home top section's logo resource, optional profile image URL and test-menu flag, each
 * with a default.
 */
package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.R

data class HomeTopSectionModel(
    val logoResId: Int = R.drawable.ic_norletix_logo_horizontal,
    val profileUrl: String? = null,
    val testFeatureMenuEnabled: Boolean = false
)
