/*
 * A Parcelable value that pairs a nullable access token with a nullable account.
 */
package com.norletix.go.testing.buildtest

import android.os.Parcelable
import com.norletix.go.common.model.Account
import kotlinx.parcelize.Parcelize

@Parcelize
data class E2EData(
    val accessToken: String?,
    val account: Account?,
) : Parcelable
