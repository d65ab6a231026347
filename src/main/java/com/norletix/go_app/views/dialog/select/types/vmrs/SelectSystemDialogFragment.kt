/*
 * Shows a single-choice list of VmrsSystem entries drawn from the injected VmrsSystemRepository.
 * newInstance puts the key, queries, search key, noneable flag, preselected items, title and
 * placeholder into the arguments and sets the listener on the instance. selectionType later reads
 * the noneable flag back from those arguments. Each repository item passes through
 * convertToListData into a CategorizationSelectViewHolder.Model, and each row's holder reports
 * back to this fragment as its SingleSelectViewHolderListener.
 */
package com.norletix.go_app.views.dialog.select.types.vmrs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemCategorizationSelectBinding
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.vmrs.VmrsSystemRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.single_line.CategorizationSelectViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleSelectViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class SelectSystemDialogFragment : Hilt_SelectSystemDialogFragment(),
    SingleSelectViewHolderListener {

    /**
     * Field injection fills this, and selectableRepository returns it, so reading that property
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vmrsSystemRepository: VmrsSystemRepository

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            /**
             * Every row uses the same layout, whatever its position or data.
             */
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return R.layout.item_categorization_select
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val binding = ItemCategorizationSelectBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The fragment itself is the holder's listener, so row taps come back here.
                return CategorizationSelectViewHolder(binding, this@SelectSystemDialogFragment)
            }
        }
    }

    override val selectableRepository: SelectableRepository
        get() = vmrsSystemRepository

    override val selectionType: SelectableViewModel.SelectionType
        get() {
            // Null arguments and an absent flag both give false, because getBoolean defaults to
            // false and null == true is false, so the picker falls back to SINGLE_SELECT. The
            // getter recomputes this on every read.
            val shouldBeNoneable = arguments?.getBoolean("com.norletix.go_app.noneable") == true
            return if (shouldBeNoneable) {
                SelectableViewModel.SelectionType.SINGLE_SELECT_NONEABLE
            } else {
                SelectableViewModel.SelectionType.SINGLE_SELECT
            }
        }

    /**
     * A VmrsSystem supplies its systemCode and systemName. Any other Selectable gets an empty code
     * and its displayText(), and a null name becomes an empty string. The selected flag uses
     * contains, so it depends on equals rather than on ids.
     */
    override val convertToListData: (Selectable, selectedItems: List<Selectable>) -> ListData =
        { selectable, selectedItems ->
            val vmrsSystem = selectable as? VmrsSystem
            val code = vmrsSystem?.systemCode ?: ""
            val name = vmrsSystem?.systemName ?: selectable.displayText()
            CategorizationSelectViewHolder.Model(code, name ?: "", selectedItems.contains(selectable))
        }

    companion object {
        const val TAG = "SelectSystemDialog"

        fun newInstance(
            @StringRes titleResourceId: Int,
            key: String,
            selectedItems: List<Selectable>?,
            searchKey: Searchable.Query,
            noneable: Boolean,
            queryMap: List<Searchable.QueryMap>,
            listener: SingleSelectableItemListener?,
            @StringRes placeholderText: Int? = null
        ): SelectSystemDialogFragment {
            return SelectSystemDialogFragment()
                .apply {
                    // The noneable key here is the one selectionType reads back. placeholderText
                    // is stored even when it is null.
                    arguments = bundleOf(
                        "com.norletix.go_app.key" to key,
                        "com.norletix.go_app.query" to queryMap,
                        "com.norletix.go_app.query_key" to searchKey,
                        "com.norletix.go_app.noneable" to noneable,
                        "com.norletix.go_app.selected_ids" to selectedItems,
                        "com.norletix.go_app.toolbar_title" to titleResourceId,
                        "com.norletix.go_app.placeholder_text" to placeholderText
                    )
                    // The listener is held on the instance, not in the arguments bundle.
                    singleSelectListener = listener
                    shortCircuitSingleSelection = true
                }
        }
    }
}
