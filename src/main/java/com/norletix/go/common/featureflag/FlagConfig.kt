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
    @StringRes val title: Int? = null,
    @StringRes val desc: Int? = null,
    val default: Boolean = false,
    val markForDeprecation: Boolean = false,
    @StringRes val labsTitleResId: Int? = null,
    @StringRes val labsDescriptionResId: Int? = null,
    @DrawableRes val labsImageResId: Int? = null,
) {
    /** The title string resource; the constructor takes it as title. */
    @get:StringRes
    val titleResId: Int? get() = title

    /** The description string resource; the constructor takes it as desc. */
    @get:StringRes
    val descriptionResId: Int? get() = desc
}
