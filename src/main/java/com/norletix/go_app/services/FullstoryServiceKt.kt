/*
 * Top-level functions that turn Fullstory on or off through FSWrapper. configureFullstory restarts
 * Fullstory when it is enabled and shuts it down otherwise. When enabled, it first sets an
 * on-ready listener that copies the session URL into Crashlytics and Datadog under the same key.
 * fullstoryOnAccountSelected checks the selected account id against a comma-separated
 * remote-config list before handing off to configureFullstory.
 */
@file:JvmName("FullstoryServiceKt")

package com.norletix.go_app.services

import com.datadog.android.Datadog
import com.norletix.go.common.event_bus_events.AccountChangedEvent
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.fullstory.FS
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

fun configureFullstory(isFSEnabled: Boolean, fsWrapper: FSWrapper = FSWrapper()) {
    if (isFSEnabled) {
        // The listener is set before restartFS is called.
        fsWrapper.setOnReadyListener {
            // Runs once FS is ready, so the current session URL is available here
            Firebase.crashlytics
                    .setCustomKey(
                        "full_story_session_url",
                        FS.getCurrentSessionURL()
                    )
            Datadog.getInstance().addUserProperties(mapOf("full_story_session_url" to FS.getCurrentSessionURL()))
        }
        fsWrapper.restartFS()
    } else {
        fsWrapper.shutdownFS()
    }
}

fun fullstoryOnAccountSelected(
    event: AccountChangedEvent.AccountSelected,
    remoteConfigRepository: RemoteConfigRepository,
    fsWrapper: FSWrapper = FSWrapper()
) {
    // Entries are trimmed and matched exactly against the id string: " 12, 34 " gives "12" and
    // "34", so account 34 shuts Fullstory down, while account 1234 does not match.
    val blacklist = remoteConfigRepository.getString("fullstory_account_blacklist")
        .split(",").map { it.trim() }
    if (blacklist.contains(event.account.id.toString())) {
        fsWrapper.shutdownFS()
    } else {
        // An account not on the list still gets Fullstory only if remote config enables it.
        configureFullstory(remoteConfigRepository.isFSEnabled, fsWrapper)
    }
}
