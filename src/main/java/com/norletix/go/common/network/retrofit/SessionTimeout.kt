/*
 * Posts SessionExpiredEvent on the default EventBus, logging a warning first when fromWhere is
 * given.
 */
package com.norletix.go.common.network.retrofit

import org.greenrobot.eventbus.EventBus
import timber.log.Timber

fun fireSessionExpiredEvent(fromWhere: String? = null) {
    fromWhere?.let {
        Timber.w("Session expired event fired from $it")
    }
    EventBus.getDefault().post(SessionExpiredEvent)
}
