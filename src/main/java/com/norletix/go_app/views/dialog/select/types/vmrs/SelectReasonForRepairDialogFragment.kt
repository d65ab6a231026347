/*
 * Shows VMRS reasons for repair in a single-choice dialog backed by the injected reason-for-repair
 * repository, while the Hilt-generated base class runs the list, search and selection. Each loaded
 * item is converted by toModel into a row with its code, its name and a selected flag, then drawn
 * by CategorizationSelectViewHolder, which reports taps to this fragment. newInstance packs the
 * title, key, queries, prior selection and noneable flag into the arguments, and selectionType
 * reads that flag later. It also sets the listener and the short-circuit flag on the instance.
 */
package com.norletix.go_app.views.dialog.select.types.vmrs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemCategorizationSelectBinding
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.vmrs.VmrsReasonForRepairRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel.SelectionType
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.single_line.CategorizationSelectViewHolder
import com.norletix.go_app.views.dialog.select.list.single_line.CategorizationSelectViewHolder.Model
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleSelectViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectReasonForRepairDialogFragment : Hilt_SelectReasonForRepairDialogFragment(), SingleSelectViewHolderListener {
    /**
     * This lambda is what the base class uses to turn each repository item into list data,
     * together with the current selection.
     */
    override val convertToListData: (Selectable, List<Selectable>) -> ListData = { selectable, selectedItems -> toModel(selectable, selectedItems) }

    private fun toModel(selectable: Selectable, selectedItems: List<Selectable>): Model {
        // The code comes from the code property when the item is a VmrsReasonForRepair; any other
        // Selectable gets "".
        val shortCode = (selectable as? VmrsReasonForRepair)?.code.orEmpty()
        // The name falls back from name to displayText and then to an empty string; for example, a
        // reason with a null name and display text "Wear" yields (code, "Wear").
        val name = ((selectable as? VmrsReasonForRepair)?.name ?: selectable.displayText()).orEmpty()

        // Membership is tested with equals against the list passed in, so duplicate equal items in
        // that list change nothing.
        val selected = selectedItems.contains(selectable)

        return Model(shortCode, name, selected)
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> = object : ListItemRecyclerViewAdapter<ListData>() {
        // Every item uses the categorization select layout.
        @LayoutRes override fun getLayoutId(position: Int, obj: ListData): Int = R.layout.item_categorization_select

        // The view type is not used, so every row gets this view holder with the fragment as its
        // click listener.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            CategorizationSelectViewHolder(ItemCategorizationSelectBinding.inflate(LayoutInflater.from(parent.context),
                parent, false), this@SelectReasonForRepairDialogFragment)
    }

    @Inject
    lateinit var vmrsReasonForRepairRepository: VmrsReasonForRepairRepository
    /**
     * This getter returns the Hilt-injected repository, which is usable only after injection has
     * run.
     */
    override val selectableRepository: SelectableRepository
        get() = vmrsReasonForRepairRepository

    override val selectionType: SelectionType
        get() {
            // getBoolean returns false for a missing key, and a null bundle also gives false, so
            // SINGLE_SELECT is chosen unless noneable was passed as true.
            val isNoneable = arguments?.getBoolean("com.norletix.go_app.noneable") == true
            return if (isNoneable) {
                SelectionType.SINGLE_SELECT_NONEABLE
            } else {
                SelectionType.SINGLE_SELECT
            }
        }

    companion object {
        const val TAG = "SelectReasonForRepairDialog"

        /**
         * The placeholder resource id is optional and defaults to null. The title id is required.
         */
        fun newInstance(
            @StringRes titleResourceId: Int,
            key: String,
            selectedItems: List<Selectable>,
            searchKey: Searchable.Query,
            noneable: Boolean,
            queryMap: List<Searchable.QueryMap>,
            listener: SingleSelectableItemListener,
            @StringRes placeholderText: Int? = null
        ): SelectReasonForRepairDialogFragment {
            val fragment = SelectReasonForRepairDialogFragment()
            // The base class looks these values up by the same string keys, so the names here must
            // stay in step with it.
            val args = bundleOf(
                "com.norletix.go_app.key" to key,
                "com.norletix.go_app.query" to queryMap,
                "com.norletix.go_app.query_key" to searchKey,
                "com.norletix.go_app.noneable" to noneable,
                "com.norletix.go_app.selected_ids" to selectedItems,
                "com.norletix.go_app.toolbar_title" to titleResourceId,
                "com.norletix.go_app.placeholder_text" to placeholderText
            )

            fragment.arguments = args
            fragment.singleSelectListener = listener
            // The selection listener and this flag are set directly on the fragment instance and
            // are not stored in the arguments.
            fragment.shortCircuitSingleSelection = true

            return fragment
        }
    }
}
