package com.norletix.go.common.featureflag

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Every field has a default, so a config sets only the key and the resource ids it uses; unset ids
 * stay null.
 */
data class FlagConfig(
    val key: String = "",
    val localOnly: Boolean = false,
    @StringRes val titleResId: Int? = null,
    @StringRes val descriptionResId: Int? = null,
    val markForDeprecation: Boolean = false,
    @StringRes val labsTitleResId: Int? = null,
    @StringRes val labsDescriptionResId: Int? = null,
    @DrawableRes val labsImageResId: Int? = null,
)
