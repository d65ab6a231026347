/*
 * Provides a base full-screen dialog that lists Selectable items and reports the user's choice to
 * a single-select or multi-select listener. Subclasses supply the content layout, selection type,
 * view model, repository, adapter and list conversion. onCreate reads the optional title argument
 * and then calls initializeViewModel, so selectableViewModel must be assigned there before any
 * view callback uses it. Row taps go to the view model's onItemSelected, and either the Done menu
 * item or, in short-circuit mode, the tap itself hands the selection to the listener and
 * dismisses. Cancel confirmation, row reloads and paging are driven by view model values that
 * subclasses wire up through the protected setup methods.
 */
package com.norletix.go_app.views.dialog.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogFragmentBinding
import com.norletix.go_app.extensions.getIntOrNull
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.util.ToolbarInsets
import com.norletix.go_app.util.ToolbarInsetsImpl
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.list.FormListViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.form.ListData

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.paginate.Paginate

@AndroidEntryPoint
abstract class SelectableDialogFragment :
    Hilt_SelectableDialogFragment(),
    FormListViewHolderListener,
    SelectViewHolderListener,
    ToolbarInsets by ToolbarInsetsImpl(),
    FullstoryWrapper by FullstoryWrapperDelegate() {
    /**
     * Read in onViewCreated whenever a title resource is given.
     */
    @Inject lateinit var account: Account

    /**
     * Inflated into binding.frameLayout in onCreateView, so it must be valid before any view
     * exists.
     */
    @get:LayoutRes
    abstract val contentLayout: Int

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: DialogFragmentBinding
    /**
     * Filled from arguments in onCreate; when it stays null the toolbar title is set to null.
     */
    protected var titleResourceId: Int? = null
    /**
     * Must be set by initializeViewModel, because every menu, click and observer path reads it.
     */
    protected lateinit var selectableViewModel: SelectableViewModel
    /**
     * Both listeners are nullable; if unset, a selection is dropped but the dialog still
     * dismisses.
     */
    protected var singleSelectListener: SingleSelectableItemListener? = null
    protected var multiSelectListener: MultiSelectableItemListener? = null

    /**
     * If this fragment receives an `onItemSelected()` call and this specifies `true`, it will
     * dismiss the fragment and update the single select listener. This defaults to `false`.
     */
    protected var shortCircuitSingleSelection: Boolean = false

    /**
     * Chooses which listener doneButtonPressed calls; SINGLE_SELECT and SINGLE_SELECT_NONEABLE
     * share one path.
     */
    abstract val selectionType: SelectableViewModel.SelectionType

    /**
     * Inflated only when shortCircuitSingleSelection is false, so subclasses must change it before
     * onViewCreated runs.
     */
    @MenuRes protected var menuId: Int = R.menu.menu_selectable

    // Derived classes can override this filter; by default every item passes.
    open val filter: (Selectable) -> Boolean = { true }

    abstract val convertToListData: (Selectable, List<Selectable>) -> ListData

    abstract fun initializeViewModel()
    abstract val selectableRepository: SelectableRepository
    abstract fun refresh()
    abstract fun createAdapter(): ListItemRecyclerViewAdapter<ListData>

    /**
     * Must be assigned before any reloadItem value arrives, since setRefreshItemObserver writes
     * into it.
     */
    lateinit var listAdapter: ListItemRecyclerViewAdapter<ListData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)

        titleResourceId = arguments?.getIntOrNull("com.norletix.go_app.toolbar_title")
        // Runs on every creation, including recreation from saved state.
        initializeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentBinding.inflate(inflater, container, false)
        fsUnmask(binding.root)

        // The subclass content sits inside frameLayout so the shared app bar and toolbar stay
        // above it.
        binding.frameLayout.addView(View.inflate(requireContext(), contentLayout, container))
        return binding.root
    }

    /**
     * Open so subclasses can handle extra menu ids; returning false marks an id as unhandled.
     */
    open fun onMenuItemClicked(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            R.id.menu_item_selectable_done -> {
                doneButtonPressed()
                true
            }
            else -> {
                false
            }
        }

    /**
     * Reached through the canCancel observer. When true, the dialog dismisses at once. When false,
     * an alert asks first, and only the discard button dismisses, while keep-editing just closes
     * the alert. If context is null, nothing happens.
     */
    private fun cancel(canCancel: Boolean) {
        if (!canCancel) {
            context?.let {
                MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                    .setMessage(getString(R.string.discard_changes_form_plain_text))
                    .setPositiveButton(R.string.discard_form_plain_text) { _, _ ->
                        dismiss()
                    }
                    .setNegativeButton(R.string.keep_editing_form_plain_text, null)
                    .show()
            }
        } else {
            dismiss()
        }
    }

    /**
     * Always dismisses after reporting, whether or not a listener is set.
     */
    private fun doneButtonPressed() {
        when (selectionType) {
            SelectableViewModel.SelectionType.MULTI_SELECT -> multiSelectListener?.onItemsSelected(
                selectableViewModel.key(),
                selectableViewModel.selectedItems(),
            )

            SelectableViewModel.SelectionType.SINGLE_SELECT, SelectableViewModel.SelectionType.SINGLE_SELECT_NONEABLE -> {
                // An empty selection gives null here, which is passed on unchanged.
                val selectedItem = selectableViewModel.selectedItems().firstOrNull()
                singleSelectListener?.onItemSelected(
                    selectableViewModel.key(),
                    if (selectedItem?.displayText() == SelectableViewModel.None().displayText()) null else selectedItem,
                )
            }
        }
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        setFullScreen()
    }

    override fun onResume() {
        super.onResume()
        consumeToolbarInsets(binding.appBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title string is passed through applyPreferences with the injected account's
        // preferences.
        binding.toolbar.title = titleResourceId
            ?.let { binding.toolbar.context?.getString(it) }
            ?.let { it.applyPreferences(account.getPreferences()) }

        // In short-circuit mode the tap itself confirms, so no Done menu is shown.
        if (!shortCircuitSingleSelection) {
            binding.toolbar.inflateMenu(menuId)
        }

        // The back arrow does not dismiss directly: it asks the view model, whose canCancel value
        // reaches cancel() only if setToolbarObservers was called.
        binding.toolbar.setNavigationOnClickListener {
            selectableViewModel.cancel()
        }
        binding.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            onMenuItemClicked(item)
        }
    }

    protected fun setRefreshItemObserver(recyclerView: RecyclerView) {
        selectableViewModel.reloadItem.observe(viewLifecycleOwner) { item ->
            recyclerView.post {
                listAdapter.setItem(item.position, item.listData)
            }
        }
    }

    /**
     * onLoadMore skips while a load is running, paging stops once hasMoreResults is false, and no
     * loading row is added.
     */
    protected fun setupPaginate(recyclerView: RecyclerView) {
        Paginate.with(
            recyclerView,
            object : Paginate.Callbacks {
                override fun onLoadMore() {
                    if (!selectableViewModel.isLoading()) {
                        selectableViewModel.loadNextPage()
                    }
                }

                override fun isLoading(): Boolean = selectableViewModel.isLoading()

                override fun hasLoadedAllItems(): Boolean = !selectableViewModel.hasMoreResults()
            },
        ).addLoadingListItem(false)
            .build()
    }

    protected fun setToolbarObservers() {
        selectableViewModel.canCancel.observe(viewLifecycleOwner) { canCancel ->
            cancel(canCancel)
        }
    }

    /**
     * The cast throws ClassCastException unless the subclass's view model is a
     * SelectableSearchViewModel.
     */
    override fun onFormListViewHolderClick(model: ListViewHolder.FormModel) {
        (selectableViewModel as SelectableSearchViewModel).onAddItemSelected()
    }

    override fun onItemSelected(
        isSelected: Boolean,
        position: Int,
    ) {
        // The view model records the tap first, so the selectedItems read below already includes
        // it.
        selectableViewModel.onItemSelected(isSelected, position)
        if (shortCircuitSingleSelection) {
            val selectedItem = selectableViewModel.selectedItems().firstOrNull()
            singleSelectListener?.onItemSelected(
                selectableViewModel.key(),
                if (selectedItem?.displayText() == SelectableViewModel.None().displayText()) null else selectedItem,
            )
            dismiss()
        }
    }
}
