// Stand-in for Google Pay's TapAndPay client (com.google.android.gms:play-services-tapandpay), which
// Maven Central does not serve. Only the calls the app makes are here.
package com.google.android.gms.tapandpay

import android.app.Activity
import android.content.Context

object TapAndPay {
    /** Returns a client bound to the given activity, as the real getClient does. */
    @JvmStatic
    fun getClient(activity: Activity): TapAndPayClient = TapAndPayClient(activity)

    @JvmStatic
    fun getClient(context: Context): TapAndPayClient = TapAndPayClient(context)
}
