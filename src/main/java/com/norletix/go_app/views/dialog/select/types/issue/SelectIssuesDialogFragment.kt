/*
 * Shows a multi-select picker for issues whose configuration travels in the arguments Bundle
 * written by newInstance. initializeViewModel unpacks that Bundle into a
 * SelectIssuesDialogViewModel. The adapter from createAdapter draws each row as either the add
 * button or a single-line multi-select item, with row models built by convertToListData. Tapping
 * the button opens an IssueFormFragment as a child dialog, and an issue saved there comes back
 * through newSelectableItemSaved. newInstance should build every instance, because
 * initializeViewModel casts the key, query list and query key to non-null types and throws when
 * any is missing.
 */
package com.norletix.go_app.views.dialog.select.types.issue

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemButtonBinding
import com.norletix.go_app.databinding.ItemSingleLineMultiSelectBinding
import com.norletix.go_app.extensions.buildQueryMap
import com.norletix.go_app.extensions.getIntOrNull
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.features.issues_old.form.IssueFormFragment
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.SelectableSearchViewModel
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineMultiSelectViewHolder
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineViewHolder
import com.norletix.go_app.views.list.ButtonViewHolder
import com.norletix.go_app.views.list.ButtonViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleSelectViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectIssuesDialogFragment : Hilt_SelectIssuesDialogFragment(),
    ButtonViewHolderListener, SelectableFormListener, SingleSelectViewHolderListener {

    @Inject
    lateinit var issueRepository: IssueRepository

    /**
     * Gives the base class the injected issue repository as its data source; reading it before
     * Hilt injects the lateinit field throws.
     */
    override val selectableRepository: SelectableRepository
        get() = issueRepository

    /**
     * The same value is handed to the view model in initializeViewModel, so the fragment and the
     * view model agree on multi-select.
     */
    override val selectionType: SelectableViewModel.SelectionType
        get() = SelectableViewModel.SelectionType.MULTI_SELECT

    /**
     * A row is checked when any selected item has the same id, not when it is the same object.
     * With selected ids 3 and 7, the issue with id 7 shows checked and the one with id 5 does not,
     * even if the id-7 object is a fresh copy.
     */
    override val convertToListData: (Selectable, List<Selectable>) -> ListData =
        { selectable, selectedItems ->
            SingleLineViewHolder.Model(
                selectable.displayText(),
                selectedItems.firstOrNull { it.id() == selectable.id() } != null
            )
        }

    override fun initializeViewModel() {
        // Defaults to false when absent, so the view model only offers the add button when
        // newInstance passed true.
        val canCreate = requireArguments().getBoolean("can_create", false)
        val key = requireArguments().getString("com.norletix.go_app.key") as String
        // From Tiramisu on, the class-typed getter is used; earlier versions use the untyped one.
        // The non-null cast throws if the query list is missing.
        val _queryMapList =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelableArrayList(
                    "com.norletix.go_app.query",
                    Searchable.QueryMap::class.java
                )
            } else {
                requireArguments().getParcelableArrayList<Searchable.QueryMap>("com.norletix.go_app.query")
            }) as ArrayList<Searchable.QueryMap>
        val searchQueryKey =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(
                    "com.norletix.go_app.query_key",
                    Searchable.Query::class.java
                )
            } else {
                // A value of the wrong type becomes null here through as?, and the outer cast then
                // throws just as it would for a missing value.
                requireArguments().getParcelable<Parcelable>("com.norletix.go_app.query_key") as? Searchable.Query
            }) as Searchable.Query
        // This cast is nullable, so no selection passed to newInstance reaches the view model as
        // null instead of failing.
        val selectedItems =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelableArrayList(
                    "com.norletix.go_app.selected_ids",
                    Selectable::class.java
                )
            } else {
                requireArguments().getParcelableArrayList<Selectable>("com.norletix.go_app.selected_ids")
            }) as ArrayList<Selectable>?

        selectableViewModel =
            ViewModelProvider(
                this,
                BaseViewModelFactory {
                    // The factory runs only when this fragment's ViewModelStore holds no
                    // SelectableSearchViewModel yet; otherwise the stored instance is returned and
                    // these arguments are not read again.
                    SelectIssuesDialogViewModel(
                        canCreateIssue = canCreate,
                        searchQueryKey = searchQueryKey,
                        key = key,
                        selectedItems = selectedItems,
                        selectionType = selectionType,
                        queryMap = _queryMapList.buildQueryMap(),
                        selectableRepository,
                        convertToListData
                    )
                })[SelectableSearchViewModel::class.java]
    }

    /**
     * Called after the child form saves an issue. The item is added first so that refresh draws
     * it.
     */
    override fun newSelectableItemSaved(selectableItem: Selectable) {
        selectableViewModel.addItem(selectableItem)
        refresh()
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            /**
             * The layout id doubles as the view type. A button model maps to item_button, and
             * every other model maps to the multi-select row, which is why onCreateViewHolder
             * needs only one explicit branch.
             */
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return if (obj is ButtonViewHolder.Model) {
                    R.layout.item_button
                } else {
                    R.layout.item_single_line_multi_select
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return when (viewType) {
                    R.layout.item_button -> {
                        ButtonViewHolder(
                            binding = ItemButtonBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            ), listener = this@SelectIssuesDialogFragment
                        )
                    }

                    else -> {
                        SingleLineMultiSelectViewHolder(
                            binding = ItemSingleLineMultiSelectBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            ), listener = this@SelectIssuesDialogFragment
                        )
                    }
                }
            }
        }
    }

    /**
     * The key argument is not used. The form gets the vehicle id and name from this dialog's
     * arguments and this fragment as its SelectableFormListener, which is how a saved issue
     * reaches newSelectableItemSaved.
     */
    override fun onButtonClick(key: String) {
        val fragment =
            IssueFormFragment.newInstance(
                null,
                arguments?.getIntOrNull("vehicle_id"),
                arguments?.getString("vehicle_name"),
                false,
                false,
                this
            )
        fragment.show(childFragmentManager, IssueFormFragment.TAG)
        hideKeyboard()
    }

    companion object {
        const val TAG = "SelectIssuesDialog"
        /**
         * The Bundle keys written here must match the ones read in initializeViewModel and
         * onButtonClick.
         */
        fun newInstance(
            @StringRes titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchQueryKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            vehicleId: Int?,
            vehicleName: String?,
            canCreateIssue: Boolean,
            listener: MultiSelectableItemListener?
        ): SelectIssuesDialogFragment {
            val fragment = SelectIssuesDialogFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("can_create", canCreateIssue)
                putString("com.norletix.go_app.key", key)
                putParcelableArrayList("com.norletix.go_app.query", queryMap)
                putParcelable("com.norletix.go_app.query_key", searchQueryKey)
                putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
                putInt("com.norletix.go_app.toolbar_title", titleResourceId)
                // The vehicle id is only stored when present, so a missing vehicle leaves the key
                // absent instead of storing a number.
                vehicleId?.apply { putInt("vehicle_id", this) }
                putString("vehicle_name", vehicleName)
            }
            // The listener is held in a field rather than the Bundle, so a fragment that the
            // system recreates starts without it unless it is set again.
            fragment.multiSelectListener = listener
            return fragment
        }
    }
}
