/*
 * Carries the home screen's top-section list row: a key, a logo drawable resource, an optional
 * profile URL and a flag for the test-feature menu.
 */
package com.norletix.go_app.features.home

import com.norletix.go_app.R
import com.norletix.go_app.views.list.form.ListData

data class HomeTopSectionModel(
    val key: String,
    val logoResId: Int = R.drawable.ic_norletix_logo_horizontal,
    val profileUrl: String? = null,
    val testFeatureMenuEnabled: Boolean = false
) : ListData
