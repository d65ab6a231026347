/*
 * Shows inspection dropdown options as single-select rows and hands the picked value to a
 * DropdownListFragmentListener. newInstance packs the current value, the options, the required
 * flag and a title into the arguments and attaches the listener. The view model supplies the rows
 * through showOptions and tracks the selection. A row tap reaches onItemSelected through
 * SingleSelectViewHolder, records the position and saves at once, so there is no separate save
 * step.
 */
package com.norletix.go_app.features.inspections.form.dropdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemSingleSelectBinding
import com.norletix.go_app.models.inspection_dropdown_option.InspectionDropdownOption
import com.norletix.go_app.view_models.inspection.InspectionDropdownOptionViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleSelectViewHolder
import com.norletix.go_app.views.list.SingleSelectViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DropdownListFragment : Hilt_DropdownListFragment(), SingleSelectViewHolderListener {
    companion object {
        fun newInstance(
            selectedOption: String?,
            dropdownOptions: List<InspectionDropdownOption>,
            listener: DropdownListFragmentListener?,
            isRequired: Boolean = false,
            title: String? = null
        ): DropdownListFragment {

            // The option list is copied into an ArrayList because the bundle accepts only that
            // type for parcelable lists.
            val args = bundleOf().apply {
                putString("com.norletix.go_app.selected_value", selectedOption)
                putParcelableArrayList(
                    "com.norletix.go_app.list",
                    ArrayList(dropdownOptions)
                )
                putBoolean("is_required", isRequired)
                putString("com.norletix.go_app.toolbar_title", title)
            }

            val fragment = DropdownListFragment().apply {
                arguments = args
            }

            // The listener is kept in a field rather than in the arguments.
            fragment.listener = listener

            return fragment
        }

        val TAG: String = DropdownListFragment::class.java.simpleName
    }

    private var listener: DropdownListFragmentListener? = null
    private val viewModel: InspectionDropdownOptionViewModel by viewModels()

    /**
     * isSelected is ignored: any tap selects that position and closes the list straight away.
     */
    override fun onItemSelected(isSelected: Boolean, position: Int) {
        viewModel.optionSelected(position)
        save()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =  super.onCreateView(inflater, container, savedInstanceState)

        // The adapter is created before the observers below call setItems on it.
        formAdapter = createAdapter()

        setupRecyclerView()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.showOptions.observe(viewLifecycleOwner, { list ->
            formAdapter.setItems(list)
        })

        viewModel.canCancelForm.observe(viewLifecycleOwner, { enabled ->
            cancelForm(enabled)
        })

        return view
    }

    override fun cancel() {
        viewModel.cancel()
    }

    override fun save() {
        // The listener is called before dismiss(), and it may receive null.
        listener?.optionSelected(viewModel.selectedOption())
        dismiss()
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {

            override fun getLayoutId(position: Int, obj: ListData): Int {
                return R.layout.item_single_select
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val binding =
                    ItemSingleSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Passing the fragment as the listener routes every row tap to onItemSelected.
                return SingleSelectViewHolder(binding, this@DropdownListFragment)
            }
        }
    }

    /**
     * No save menu item is shown, because picking a row already saves.
     */
    override val showSaveMenuItem: Boolean get() {
        return false
    }

    override val actionBarTitle: String? get() {
        // With no title argument this falls back to a string resource, and it is null if there is
        // no context.
        return arguments?.getString("com.norletix.go_app.toolbar_title")
                ?: context?.getString(R.string.select_plain_text)
    }

    override val actionBarSubtitle: String? get() {
        return null
    }
}
