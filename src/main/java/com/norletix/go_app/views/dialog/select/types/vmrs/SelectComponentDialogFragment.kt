/*
 * Shows VMRS components in a single-choice dialog, with the generic search and list work left to
 * the Hilt-generated base class. Items come from the injected component repository. toModel maps
 * each item to a row holding the component code, the name and whether it is currently chosen.
 * CategorizationSelectViewHolder draws the row and sends taps back to this fragment. newInstance
 * writes the argument bundle, including the noneable flag that selectionType reads, and sets the
 * listener that receives the choice.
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
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.vmrs.VmrsComponentRepository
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
class SelectComponentDialogFragment : Hilt_SelectComponentDialogFragment(), SingleSelectViewHolderListener {
    /**
     * The base class supplies the selected list on each conversion, so the check state comes from
     * that list and is not stored in the row.
     */
    override val convertToListData: (Selectable, List<Selectable>) -> ListData = { selectable, selectedItems -> toModel(selectable, selectedItems) }

    private fun toModel(selectable: Selectable, selectedItems: List<Selectable>): Model {
        // Items that are not VmrsComponent instances fail the safe cast and end up with an empty
        // code.
        val shortCode = (selectable as? VmrsComponent)?.componentCode.orEmpty()
        // If there is no component name, displayText is used, and null becomes an empty string;
        // for example, a component with a null name and display text "Hub" gives ("<code>",
        // "Hub").
        val name = ((selectable as? VmrsComponent)?.componentName ?: selectable.displayText()).orEmpty()

        // The check uses Selectable equality, so an equal item built elsewhere still marks this
        // row as chosen.
        val selected = selectedItems.contains(selectable)

        return Model(shortCode, name, selected)
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            // Every item uses the categorization select layout.
            @LayoutRes override fun getLayoutId(position: Int, obj: ListData): Int = R.layout.item_categorization_select

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Each row inflates its own binding without attaching it to the parent, which
                // RecyclerView requires. Clicks are reported to this fragment as the listener.
                return CategorizationSelectViewHolder(
                    ItemCategorizationSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    this@SelectComponentDialogFragment
                )
            }
        }
    }

    @Inject
    lateinit var vmrsComponentRepository: VmrsComponentRepository
    /**
     * The base class loads items from this repository. The lateinit field is filled by Hilt
     * injection, so reading it earlier throws.
     */
    override val selectableRepository: SelectableRepository
        get() = vmrsComponentRepository

    override val selectionType: SelectionType
        get() {
            // A null bundle or a missing key both give false, so the none option only appears when
            // the caller passed noneable = true.
            val isNoneable = arguments?.getBoolean("com.norletix.go_app.noneable") == true
            return if (isNoneable) {
                SelectionType.SINGLE_SELECT_NONEABLE
            } else {
                SelectionType.SINGLE_SELECT
            }
        }

    companion object {
        const val TAG = "SelectComponentDialog"

        /**
         * The required arguments have no defaults. Only placeholderText is optional, and it is
         * stored even when null.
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
        ): SelectComponentDialogFragment {
            val fragment = SelectComponentDialogFragment()
            // The bundle keys are read by name, so a renamed key here would leave the reader with
            // its default values.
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
            // This flag and the listener are plain fields set on the new instance, not values
            // stored in the arguments.
            fragment.shortCircuitSingleSelection = true

            return fragment
        }
    }
}
