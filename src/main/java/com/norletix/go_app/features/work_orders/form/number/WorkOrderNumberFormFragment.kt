/*
 * A dialog-style form fragment that edits a work order's number and returns the edited order to an
 * activity-scoped view model. onCreate reads the WorkOrder from the fragment arguments and builds
 * WorkOrderNumberFormViewModel around it. onCreateView creates the list adapter and then wires
 * observers, so list data, cancel signals and single-row reloads flow from the view model into the
 * adapter. Edits coming back from the form rows go to numberUpdated, and save copies the result
 * into sharedViewModel before dismissing.
 */
package com.norletix.go_app.features.work_orders.form.number

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go_app.view_models.work_order.form.number.WorkOrderNumberFormViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WorkOrderNumberFormFragment : Hilt_WorkOrderNumberFormFragment(), FormInlineViewHolderListener {

    /**
     * Scoped to the activity rather than this fragment, so the order passed to workOrderUpdated in
     * save outlives the dismissed dialog.
     */
    private val sharedViewModel: WorkOrderViewModel by activityViewModels()
    override val actionBarTitle: String?
        get() {
            return getString(R.string.fragment_work_order_number_form_edit_number)
        }
    override val actionBarSubtitle: String? = null

    @Inject
    lateinit var sessionService: SessionService
    private lateinit var workOrderNumberFormViewModel: WorkOrderNumberFormViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The typed getParcelable overload is only available from API 33
        val workOrder = (if (Build.VERSION.SDK_INT >= 33) {
            // Both branches give null when the argument is missing or is not a WorkOrder, and the
            // outer non-null cast then throws, so instances must be built with newInstance.
            arguments?.getParcelable("com.norletix.go_app.work_order", WorkOrder::class.java)
        } else {
            arguments?.getParcelable<Parcelable>("com.norletix.go_app.work_order") as? WorkOrder
        }) as WorkOrder

        // The factory lambda runs only when this fragment's store has no
        // WorkOrderNumberFormViewModel yet; after recreation the existing view model is reused and
        // the freshly read workOrder is not passed in.
        workOrderNumberFormViewModel = ViewModelProvider(this,
                BaseViewModelFactory {
                    WorkOrderNumberFormViewModel(workOrder, sessionService)
                }).get(WorkOrderNumberFormViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        formAdapter = createAdapter()
        setupRecyclerView()
        // Observers are registered only after formAdapter is assigned, because each of their
        // callbacks writes into the adapter.
        setupObservers()

        return view
    }

    private fun setupObservers() {
        // Using viewLifecycleOwner ties each observer to the current view, so a recreated view
        // does not collect duplicate observers.
        workOrderNumberFormViewModel.canCanel.observe(viewLifecycleOwner) {
            cancelForm(it)
        }
        workOrderNumberFormViewModel.formData.observe(viewLifecycleOwner) { listData ->
            formAdapter.setItems(listData)
        }
        workOrderNumberFormViewModel.reloadNumberItem.observe(viewLifecycleOwner) { model ->
            binding.fragmentFormCl.fragmentFormRv.post {
                formAdapter.setItem(0, model)
            }
        }
    }

    // FormInlineViewHolderListener
    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        // Clearing the field is reported as an empty number rather than being handled separately.
        workOrderNumberFormViewModel.numberUpdated("")
    }

    /**
     * Deliberately empty, since this form has no date rows.
     */
    override fun dateInputSelected(model: FormInlineViewHolder.Model) {}

    override fun formValueUpdated(model: BaseFormModel, value: String) {
        workOrderNumberFormViewModel.numberUpdated(value)
    }

    override fun cancel() {
        hideKeyboard()
        workOrderNumberFormViewModel.cancel()
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {

            /**
             * The returned layout id doubles as the view type that onCreateViewHolder receives,
             * and every model that is not a FormInlineViewHolder.Model falls back to a section
             * header.
             */
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return if (obj is FormInlineViewHolder.Model) {
                    R.layout.item_form_inline
                } else {
                    R.layout.item_section_header
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                if (viewType == R.layout.item_form_inline) {
                    val binding = ItemFormInlineBinding.inflate(inflater, parent, false)
                    // Passing the fragment as listener routes the row's edit, clear and cancel
                    // callbacks back into the methods above.
                    return FormInlineViewHolder(binding, this@WorkOrderNumberFormFragment)
                }
                return SectionHeaderViewHolder(ItemSectionHeaderBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun save() {
        hideKeyboard()
        // Copied into a local so the null check smart-casts.
        val focusedData = focusedData
        // Flushes the focused field's current value into the view model, skipping entries whose
        // key is empty, so workOrder() below includes that value.
        if (focusedData != null && focusedData.key.isNotEmpty()) {
            workOrderNumberFormViewModel.numberUpdated(focusedData.value)
        }
        // Must run after the flush above; reversing them would publish the number from before that
        // last edit.
        sharedViewModel.workOrderUpdated(workOrderNumberFormViewModel.workOrder())
        dismiss()
    }

    companion object {
        val TAG: String = WorkOrderNumberFormFragment::class.java.simpleName

        fun newInstance(workOrder: WorkOrder): WorkOrderNumberFormFragment {
            val instance = WorkOrderNumberFormFragment()
            val args = Bundle()
            // The key must match the one read in onCreate, or that cast fails.
            args.putParcelable("com.norletix.go_app.work_order", workOrder)
            instance.arguments = args
            return instance
        }
    }
}
