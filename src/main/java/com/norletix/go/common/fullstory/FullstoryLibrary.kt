/*
 * Global holder for the repository that FullstoryWrapperDelegate reads; until init supplies one,
 * it is null and those calls are skipped.
 */
package com.norletix.go.common.fullstory

import android.annotation.SuppressLint
import com.norletix.go.common.global.repository.RemoteConfigRepository

@SuppressLint("StaticFieldLeak")
object FullstoryLibrary {

    var remoteConfigRepository: RemoteConfigRepository? = null

    fun init(remoteConfigRepository: RemoteConfigRepository?) {
        this.remoteConfigRepository = remoteConfigRepository
    }
}
