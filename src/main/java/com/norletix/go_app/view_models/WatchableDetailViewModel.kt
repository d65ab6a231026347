/*
 * Toggles whether one Watchable is watched through its repository. The button handler pushes the
 * item's id into one of two trigger LiveData. Each switchMap turns a new id into an API request
 * whose result the screen observes on watch or unwatch.
 */
package com.norletix.go_app.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Watchable
import com.norletix.go_app.repositories.WatchableRepository

abstract class WatchableDetailViewModel<T : Watchable, R : WatchableRepository> : ViewModel() {

    abstract var watchable: T
    abstract var repository: R

    private val unwatchSelected = MutableLiveData<Int>()
    /**
     * switchMap only runs while unwatch has an active observer, and each new id replaces the
     * previous request's source.
     */
    val unwatch = unwatchSelected.switchMap { unwatched ->
        makeSafeApiRequest { repository.unwatch(unwatched) }
    }

    private val watchSelected = MutableLiveData<Int>()
    val watch = watchSelected.switchMap { watched ->
        makeSafeApiRequest { repository.watch(watched) }
    }

    fun watchUnwatchButtonSelected() {
        // A null isWatched counts as not watched, so the tap sends a watch request.
        if (watchable.isWatched == true) {
            unwatchSelected.value = watchable.watchableId()
        } else {
            watchSelected.value = watchable.watchableId()
        }
    }
}
