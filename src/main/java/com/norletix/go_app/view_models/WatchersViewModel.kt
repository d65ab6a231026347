/*
 * Loads a paged list of watchers for one watchable item and sends watch or unwatch requests for it
 * through WatchableRepository. Subclasses supply the repository, the id and the watched flag.
 * loadWatchers starts the fetch, and the button handler picks the request from isWatched.
 */
package com.norletix.go_app.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.repositories.WatchableRepository

abstract class WatchersViewModel: ViewModel() {

  abstract var watchableRepository: WatchableRepository
  abstract val watchableId: Int?
  abstract val watchableNumber: String?
  abstract var isWatched: Boolean

  private val repoTrigger = MutableLiveData<Int?>()
  /**
   * Each value that loadWatchers pushes asks the repository for a fresh listing. This runs only
   * while watchers or networkState is observed.
   */
  private val repoResult: LiveData<RemotePagedListing<Contact>> = repoTrigger.map { watchableId ->
    watchableRepository.getWatchers(watchableId!!)
  }

  /**
   * Both streams switch to the newest listing, so a reload drops the old list and its state.
   */
  val watchers: LiveData<PagedList<Contact>> = repoResult.switchMap { it.pagedList }
  val networkState: LiveData<NetworkState<Contact>> = repoResult.switchMap { it.networkState }

  private val unwatchSelected = MutableLiveData<Int?>()
  val unwatch: LiveData<NetworkState<Unit>> = unwatchSelected.switchMap {
    makeSafeApiRequest { watchableRepository.unwatch(it!!) }
  }

  private val watchSelected = MutableLiveData<Int?>()
  val watch: LiveData<NetworkState<Unit>> = watchSelected.switchMap {
    makeSafeApiRequest { watchableRepository.watch(it!!) }
  }

  fun loadWatchers() {
    repoTrigger.value = watchableId
  }

  fun toggleIsWatched() {
    isWatched = !isWatched
  }

  /**
   * The request chosen here does not flip isWatched; only toggleIsWatched changes it.
   */
  fun watchUnwatchButtonSelected() {
    when {
      isWatched -> unwatchSelected.value = watchableId
      else -> watchSelected.value = watchableId
    }
  }
}
