/*
 * Drives SelectableUsageViewModel against an in-memory repository. Every page request returns one
 * ServiceTask, and the most-used request returns only Oil Change. The test loads, searches, moves
 * to the next page and clears the search, then checks that Oil Change is back in the combined list
 * and unselected.
 */
package com.norletix.go_app.views.dialog.select

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.repositories.SelectableUsageRepository
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineViewHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The usage picker (most used above all items): its page-1 list without a search shows the most-used items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectableUsageViewModelTest {
    private val repository = object : SelectableUsageRepository {
        // Each page holds one task with id page + 10, so page "2" gives id 12. maxOf reports page
        // "0" as page 1, and a page string that is not a number throws NumberFormatException.
        override fun getSelectableItems(queryMap: Map<String, String>, page: String): LiveData<NetworkState<PaginateResponse<Selectable>>> =
            MutableLiveData(NetworkState.Success(PaginateResponse(maxOf(page.toInt(), 1), listOf<Selectable>(ServiceTask(id = page.toInt() + 10, name = "Task page $page")), true)))
        override fun getMostUsedSelectableItems(queryMap: Map<String, String>): LiveData<NetworkState<List<Selectable>>> =
            MutableLiveData(NetworkState.Success(listOf<Selectable>(ServiceTask(id = 1, name = "Oil Change"))))
    }

    @Test
    fun clearingASearchAfterALaterPageShowsTheMostUsedItemsAgain() {
        val vm = SelectableUsageViewModel(
            Searchable.Query.SEARCHABLE_BY_NAME, repository, mapOf("sort" to "usage"), SelectableViewModel.SelectionType.SINGLE_SELECT, false,
            { item, selected -> SingleLineViewHolder.Model(item.displayText(), selected.any { it.id() == item.id() }) },
            key = "service_task", selectedItems = null, queryMap = mutableMapOf(),
        )
        // Observing forever keeps the combined LiveData active so that its value gets filled in;
        // the empty lambda ignores each update.
        vm.getCombinedListData().observeForever { }
        vm.loadItems()
        vm.search("oil")
        vm.loadNextPage()
        vm.search("")
        // Runs the main-looper work posted by the calls above before the list is read.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = vm.getCombinedListData().value?.data?.list.orEmpty()
        assertTrue(shown.toString(), SingleLineViewHolder.Model("Oil Change", false) in shown)
    }
}
