/*
 * Backs a selection dialog that lists paginated results from the repository. Setting repoTrigger
 * through loadItems or loadNextPage starts a fetch. listData turns each NetworkState into loading,
 * error or success output and updates the shared paging fields currentPage, hasMoreResults,
 * loading and currentList. Selection taps look up positions in currentList, edit
 * editableSelectedItems and publish ReloadItem updates so single rows can be redrawn. cancel
 * compares the edited selection with the one passed in.
 */
package com.norletix.go_app.views.dialog.select

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Action
import com.norletix.go_app.models.PaginateList
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.views.list.PaginateableViewModel
import com.norletix.go_app.views.list.form.ListData
import okhttp3.ResponseBody

abstract class SelectableViewModel(
    private val key: String,
    private val selectedItems: List<Selectable>?,
    private val selectionType: SelectionType,
    protected var queryMap: Map<String, String>,
    private val selectableRepository: SelectableRepository,
    private val convertToListData: (selectable: Selectable, selectedItems: List<Selectable>) -> ListData,
    private val filter: (selectable: Selectable) -> Boolean,
    private val displayNoneTitle: String? = null
) : ViewModel(), PaginateableViewModel<Selectable> {

    /**
     * Parcels by its name string; createFromParcel restores it with valueOf, which throws on a
     * missing or unknown name.
     */
    enum class SelectionType : Parcelable {
        MULTI_SELECT,
        SINGLE_SELECT,
        SINGLE_SELECT_NONEABLE;

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<SelectionType> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SelectionType>(size)
        }
    }

    /**
     * A working copy, so selection edits never change selectedItems; a null initial selection
     * becomes an empty list.
     */
    protected var editableSelectedItems: ArrayList<Selectable> =
        selectedItems?.let { ArrayList(it) } ?: arrayListOf()

    override var currentList: List<Selectable> = arrayListOf()

    override var currentPage: Int = 0
    override var hasMoreResults = true
    override var loading = false

    protected val repoTrigger = MutableLiveData<RepoTrigger>()
    /**
     * Each new RepoTrigger value starts a repository call, and switchMap drops the previous
     * source, so only the latest request feeds repoResult.
     */
    protected val repoResult = repoTrigger.switchMap {
        selectableRepository.getSelectableItems(
            it.queryMap,
            it.currentPage
        )
    }

    private val _canCancel: MutableLiveData<Boolean> = MutableLiveData()
    val canCancel: LiveData<Boolean> = _canCancel

    internal val _reloadItem = MutableLiveData<ReloadItem>()
    val reloadItem: LiveData<ReloadItem> = _reloadItem

    val listData = repoResult.switchMap {
        when (it) {
            is NetworkState.Loading -> loadingState()
            is NetworkState.Error -> errorState(it.responseBody, it.noNetwork)
            is NetworkState.Success -> successState(it.data)
        }
    }

    open fun loadItems() {
        // Requests currentPage as it stands, passed to the repository as a string.
        repoTrigger.value = RepoTrigger(queryMap, currentPage.toString())
    }

    fun onItemSelected(isSelected: Boolean, position: Int) {
        when (selectionType) {
            SelectionType.MULTI_SELECT -> handleMultiSelect(isSelected, position)
            SelectionType.SINGLE_SELECT, SelectionType.SINGLE_SELECT_NONEABLE -> handleSingleSelect(
                isSelected,
                position
            )
        }
    }

    override fun loadNextPage() {
        // Incremented before the request; successState later overwrites it with the page number
        // the response reports.
        currentPage++
        repoTrigger.value = RepoTrigger(queryMap, currentPage.toString())
    }

    fun addItem(selectedItem: Selectable) {
        editableSelectedItems.add(selectedItem)
    }

    fun cancel() {
        // True only if the edited list equals the original element by element, in order; with a
        // null original this is always false.
        _canCancel.value = (editableSelectedItems == selectedItems)
    }

    fun key() = key

    fun selectedItems() = editableSelectedItems

    // region Private
    private fun loadingState(): LiveData<NetworkState<PaginateList<ListData>>> {
        loading = true
        return MutableLiveData(NetworkState.Loading())
    }

    private fun errorState(
        errorBody: ResponseBody?,
        noNetwork: Boolean = false
    ): LiveData<NetworkState<PaginateList<ListData>>> {
        loading = false
        return MutableLiveData(NetworkState.Error(errorBody, noNetwork = noNetwork))
    }

    private fun successState(response: PaginateResponse<Selectable>?): LiveData<NetworkState<PaginateList<ListData>>> {
        loading = false
        // A null response keeps the current page and ends paging.
        currentPage = response?.pageNumber ?: currentPage
        hasMoreResults = response?.hasMoreResults ?: false

        // Only page 1 replaces the list. For example, a response with pageNumber 2 appends its
        // items after the rows already loaded.
        val action = if (currentPage == 1) Action.REPLACE else Action.APPEND
        val items = if (response == null) {
            arrayListOf()
        } else {
            response.data?.filter(filter) ?: arrayListOf()
        }

        currentList = when (action) {
            Action.REPLACE -> when (selectionType) {
                SelectionType.MULTI_SELECT, SelectionType.SINGLE_SELECT -> items.toList()
                // The None row is added only on a replace, so it appears once, at position 0.
                SelectionType.SINGLE_SELECT_NONEABLE -> (listOf(None(displayNoneTitle)) + items).toList()
            }
            Action.APPEND -> (currentList + items).toList()
        }

        // On a NONEABLE first page the output includes None, so row positions match currentList.
        // Otherwise only the filtered items of this page are emitted.
        val updatedItems = if (currentPage == 1 && selectionType == SelectionType.SINGLE_SELECT_NONEABLE) {
            currentList.map { convertToListData(it, editableSelectedItems) }
        }
        else {
            items.map { convertToListData(it, editableSelectedItems) }
        }

        return MutableLiveData(NetworkState.Success(PaginateList(updatedItems, action)))
    }

    private fun handleMultiSelect(isSelected: Boolean, position: Int) {
        // Out-of-range positions are ignored, so a tap that arrives before its page is in
        // currentList changes nothing.
        if (position < 0 || position >= currentList.size) return

        val item = currentList[position]

        if (!isSelected) {
            // Deselection matches by id(), not by instance.
            val itemToSelected = editableSelectedItems.find { it.id() == item.id() }
            itemToSelected?.let { editableSelectedItems.remove(it) }
        } else {
            editableSelectedItems.add(item)
        }

        // Only the tapped row is rebuilt.
        _reloadItem.value = ReloadItem(position, convertToListData(item, editableSelectedItems))
    }

    private fun handleSingleSelect(isSelected: Boolean, position: Int) {
        // A tap that deselects is ignored, so once a single choice is made it can only be
        // replaced.
        if (!isSelected) return

        // Unselect previously chosen item
        val previouslySelectedItem = editableSelectedItems.firstOrNull()
        // With nothing selected the lookup compares ids against null, which matches a row whose
        // id() is null, such as None.
        val previouslySelectedPosition =
            currentList.indexOfFirst { it.id() == previouslySelectedItem?.id() }
        // indexOfFirst gives -1 when the previous choice is not on a loaded page, and then no
        // redraw happens.
        if (previouslySelectedPosition in 0..currentList.lastIndex) {
            val previouslySelectedItemInCurrentList = currentList[previouslySelectedPosition]
            // An empty selection list makes the old row render as unselected.
            _reloadItem.value = ReloadItem(
                previouslySelectedPosition,
                convertToListData(previouslySelectedItemInCurrentList, listOf())
            )
        }

        // Setup newly chosen item
        if (position in 0..currentList.lastIndex) {
            // Cleared first, so the list holds exactly one item afterwards.
            editableSelectedItems.clear()
            val item = currentList[position]
            editableSelectedItems.add(item)
            _reloadItem.value = ReloadItem(position, convertToListData(item, editableSelectedItems))
        }
    }
    // endregion

    data class RepoTrigger(
        val queryMap: Map<String, String>,
        val currentPage: String
    )

    /**
     * A row position and its rebuilt display data, which observers use to redraw that single row.
     */
    data class ReloadItem(
        val position: Int,
        val listData: ListData
    )

    /**
     * A placeholder choice with a null id. Its text is the given title, or the string resource
     * R.string.none when the title is null.
     */
    class None(private val displayNoneTitle: String? = null) : Selectable, Parcelable {

        override fun displayText(): String {
            return displayNoneTitle ?: AlviVioApplication.applicationContext()
            .getString(R.string.none)
        }

        override fun id(): Int? {
            return null
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the title is written, and a null title round-trips as null through readString.
            parcel.writeString(displayNoneTitle)
        }

        companion object CREATOR : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                return None(parcel.readString())
            }

            override fun newArray(size: Int): Array<None?> {
                return arrayOfNulls(size)
            }
        }
    }
}
