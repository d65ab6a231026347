/*
 * Vendor picker dialog that allows a "none" choice and can open a form to create a vendor.
 * newInstance stores the usual select arguments plus an add flag and a vendor classification. A
 * null selection is replaced with a list holding SelectableViewModel.None(). The list uses its own
 * adapter, which mixes form rows with single-select rows. When the search view model emits a name
 * on addNewSelectableItem, the dialog opens VendorFormFragment with that name and the stored
 * classification. A vendor saved through the form is passed to the listener under the view model's
 * key, and then the dialog closes.
 */
package com.norletix.go_app.views.dialog.select.types.vendor

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemSingleLineSingleSelectBinding
import com.norletix.go_app.models.vendor.Vendor
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.vendor.VendorRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.SelectableSearchViewModel
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineSingleSelectViewHolder
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineViewHolder
import com.norletix.go_app.views.dialog.select.types.vendor.form.VendorFormFragment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectVendorDialogFragment: Hilt_SelectVendorDialogFragment(), SelectViewHolderListener, SelectableFormListener {
    companion object {
        const val TAG = "SelectedVendorDialog"

        /**
         * Takes two extra inputs compared with the other pickers: canAddNewItem, stored under the
         * add key, and the vendor classification that the create form later reads back.
         */
        fun newInstance(
            titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            canAddNewItem: Boolean,
            vendorClassification: Vendor.Classification,
            listener: SingleSelectableItemListener?
        ): SelectVendorDialogFragment {
            val fragment = SelectVendorDialogFragment()

            // A null selection becomes a one-item list holding None(), so the none entry starts
            // selected rather than no item at all.
            val selected = selectedItems ?: run {
                arrayListOf<Selectable>(SelectableViewModel.None())
            }
            val args = Bundle().apply {
                putString("com.norletix.go_app.key", key)
                putParcelableArrayList("com.norletix.go_app.query", queryMap)
                putParcelable("com.norletix.go_app.query_key", searchKey)
                putParcelableArrayList("com.norletix.go_app.selected_ids", selected)
                putInt("com.norletix.go_app.toolbar_title", titleResourceId)
                putBoolean("com.norletix.go_app.add", canAddNewItem)
                putParcelable("com.norletix.go_app.classification", vendorClassification)
            }

            fragment.arguments = args
            fragment.singleSelectListener = listener

            return fragment
        }
    }

    @Inject lateinit var vendorRepository: VendorRepository

    /**
     * No cast here, so any Selectable can become a row; rows are plain text, and an item is
     * selected when any entry in selectedItems shares its id().
     */
    override val convertToListData: (Selectable, List<Selectable>) -> ListData =
        { selectable, selectedItems ->
            val isSelectedItem = selectedItems.find { it.id() == selectable.id() } != null
            val model =
                SingleLineViewHolder.Model(selectable.displayText(), isSelectedItem)

            model
        }

    /**
     * The noneable mode fits the None() entry that newInstance puts in place of a null selection.
     */
    override val selectionType: SelectableViewModel.SelectionType
        get() = SelectableViewModel.SelectionType.SINGLE_SELECT_NONEABLE

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        // Mixes two row kinds, choosing the layout by model type. The layout id chosen in
        // getLayoutId is the value onCreateViewHolder compares viewType against, so the two
        // methods must use the same ids.
        return object : ListItemRecyclerViewAdapter<ListData>() {
            override fun getLayoutId(
                position: Int,
                obj: ListData
            ) : Int {
                return when (obj) {
                    is ListViewHolder.FormModel -> R.layout.item
                    else -> R.layout.item_single_line_single_select
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ) : RecyclerView.ViewHolder {
                return when (viewType) {
                    // Form rows get the generic ListViewHolder, and every other row gets a
                    // single-select holder; both report to this fragment.
                    R.layout.item -> ListViewHolder(
                        ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        this@SelectVendorDialogFragment
                    )
                    else -> SingleLineSingleSelectViewHolder(
                        ItemSingleLineSingleSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        this@SelectVendorDialogFragment
                    )
                }
            }
        }
    }

    override val selectableRepository: SelectableRepository get() = vendorRepository

    /**
     * Callback from the create form: the new vendor is reported as the chosen item under the
     * dialog's key, and then the dialog is dismissed. If no listener was given, the dialog just
     * closes.
     */
    override fun newSelectableItemSaved(selectableItem: Selectable) {
        singleSelectListener?.onItemSelected(selectableViewModel.key(), selectableItem)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // super.onCreateView runs first, and the observer is added after it; the cast below
        // requires selectableViewModel to be a SelectableSearchViewModel.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        (selectableViewModel as SelectableSearchViewModel).addNewSelectableItem.observe(viewLifecycleOwner) { name ->
            val vendorClassification = arguments?.let {
                // API 33 and above use the typed getParcelable overload; older versions read it
                // untyped and use a safe cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("com.norletix.go_app.classification", Vendor.Classification::class.java)
                } else {
                    (it.getParcelable<Parcelable>("com.norletix.go_app.classification") as? Vendor.Classification)
                }
            } as Vendor.Classification

            // The name!! throws on a null emission. This fragment is passed as the form's
            // SelectableFormListener, and the form is shown in the child fragment manager.
            VendorFormFragment.newInstance(name!!, vendorClassification, this)
                .show(childFragmentManager, "VendorFormFragment")
        }

        return view
    }
}
