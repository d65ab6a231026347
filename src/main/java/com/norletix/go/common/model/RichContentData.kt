package com.norletix.go.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Rich Content Data object.
 */
@Parcelize
data class RichContentData(
    var label: String,
    var contact: RichContentContact? = null,
    var canWatch: Boolean,
    var recordId: Int? = null,
    var recordType: String? = null
) : Parcelable
