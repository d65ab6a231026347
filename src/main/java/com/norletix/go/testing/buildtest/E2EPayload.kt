/*
 * A Parcelable entry that links a nullable key to its E2EData.
 */
package com.norletix.go.testing.buildtest

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class E2EPayload(
    val key: String?,
    val data: E2EData?,
) : Parcelable
