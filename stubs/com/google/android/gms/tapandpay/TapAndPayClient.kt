// Stand-in for Google Pay's TapAndPayClient (play-services-tapandpay is not on Maven Central).
// There is no wallet on this machine: tokenize starts no wallet screen, so no card gets added and
// the caller's activity never receives a result for the request code.
package com.google.android.gms.tapandpay

import android.app.Activity
import android.content.Context
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class TapAndPayClient internal constructor(private val context: Context) {
    /** The wallet holds no tokens on this machine. */
    fun listTokens(): Task<List<TokenInfo>> = Tasks.forResult(emptyList())

    fun tokenize(
        activity: Activity,
        tokenReferenceId: String,
        tokenServiceProvider: Int,
        displayName: String,
        cardNetwork: Int,
        requestCode: Int,
    ) {
        // No wallet is available, so the card is never tokenized.
    }
}
