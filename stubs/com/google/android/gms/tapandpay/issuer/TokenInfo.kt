// Stand-in for Google Pay's wallet token description (com.google.android.gms.tapandpay.issuer.TokenInfo), which no registry serves.
package com.google.android.gms.tapandpay.issuer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TokenInfo(
    val issuerTokenId: String,
    val issuerName: String? = null,
    val fpanLastFour: String? = null,
    val dpanLastFour: String? = null,
    val tokenServiceProvider: Int = 0,
    val network: Int = 0,
    val tokenState: Int = 0,
    val isDefaultToken: Boolean = false,
) : Parcelable
