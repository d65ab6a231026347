/*
 * Shows VMRS assemblies in a single-choice dialog whose search, list and selection handling come
 * from the generated Hilt base class. Each item from the injected assembly repository is turned by
 * toModel into a row model with a code, a name and a checked flag, and that model is drawn by a
 * categorization view holder. Row taps go back to this fragment as the view holder listener.
 * Callers should build the fragment through newInstance, which writes the argument bundle that
 * selectionType later reads and sets the listener.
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
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.vmrs.VmrsAssemblyRepository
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
class SelectAssemblyDialogFragment : Hilt_SelectAssemblyDialogFragment(), SingleSelectViewHolderListener {
    /**
     * The base class calls this for each item along with the current selection, so the flag on
     * each row is computed again on each conversion.
     */
    override val convertToListData: (Selectable, List<Selectable>) -> ListData = { selectable, selectedItems -> toModel(selectable, selectedItems) }

    private fun toModel(selectable: Selectable, selectedItems: List<Selectable>): Model {
        // A safe cast means an item that is not a VmrsAssembly gets an empty code instead of
        // throwing.
        val shortCode = (selectable as? VmrsAssembly)?.assemblyCode.orEmpty()
        // The name falls back to displayText and then to an empty string; for example, a
        // non-assembly item whose display text is "Brakes" becomes the pair ("", "Brakes").
        val name = ((selectable as? VmrsAssembly)?.assemblyName ?: selectable.displayText()).orEmpty()

        // The row shows as selected only when an equal item is in selectedItems, so the result
        // depends on how Selectable implements equals.
        val selected = selectedItems.contains(selectable)

        return Model(shortCode, name, selected)
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> = object : ListItemRecyclerViewAdapter<ListData>() {
        // Every item uses the categorization select layout.
        @LayoutRes override fun getLayoutId(position: Int, obj: ListData): Int = R.layout.item_categorization_select

        // viewType is ignored, and the fragment is passed as the SingleSelectViewHolderListener so
        // every row reports its clicks here.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            CategorizationSelectViewHolder(ItemCategorizationSelectBinding.inflate(LayoutInflater.from(parent.context),
                parent, false), this@SelectAssemblyDialogFragment)
    }

    @Inject
    lateinit var vmrsAssemblyRepository: VmrsAssemblyRepository
    /**
     * The repository is read through this getter, so it must not be used before Hilt injects the
     * lateinit field, or Kotlin throws UninitializedPropertyAccessException.
     */
    override val selectableRepository: SelectableRepository
        get() = vmrsAssemblyRepository

    override val selectionType: SelectionType
        get() {
            // If there are no arguments or the key is missing, the comparison with true gives
            // false, so plain SINGLE_SELECT is the default.
            val isNoneable = arguments?.getBoolean("com.norletix.go_app.noneable") == true
            return if (isNoneable) {
                SelectionType.SINGLE_SELECT_NONEABLE
            } else {
                SelectionType.SINGLE_SELECT
            }
        }

    companion object {
        const val TAG = "SelectAssemblyDialog"

        /**
         * The title and placeholder are string resource ids. The placeholder defaults to null and
         * is stored in the bundle as null.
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
        ): SelectAssemblyDialogFragment {
            val fragment = SelectAssemblyDialogFragment()
            // These keys must match the ones read by the base class; this class reads only the
            // noneable key.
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
            // The listener and the short-circuit flag are set as fields on the instance and are
            // not put in the argument bundle.
            fragment.singleSelectListener = listener
            fragment.shortCircuitSingleSelection = true

            return fragment
        }
    }
}
