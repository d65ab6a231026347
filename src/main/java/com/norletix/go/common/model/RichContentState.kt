package com.norletix.go.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Rich Content State object.
 */
@Parcelize
data class RichContentState(
    var type: String? = null,
    var children: List<RichContentChild>? = null
) : Parcelable
