package com.norletix.go_app.features.work_orders.form

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.featureflag.FeatureFlag
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.WebFeatureFlag
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemButtonBinding
import com.norletix.go_app.databinding.ItemFormAmountToggleBinding
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.databinding.ItemResolvedIssuesBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemWorkOrderFormLineItemBinding
import com.norletix.go_app.databinding.ItemWorkOrderFormWarrantyItemBinding
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.warranties.domain.GetVehicleWarrantyOpportunities
import com.norletix.go_app.features.work_orders.WarrantiesViewHolder
import com.norletix.go_app.features.work_orders.util.LaborHoursTracker
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.account.AccountRepository
import com.norletix.go_app.repositories.contact.ContactRepository
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go_app.repositories.work_order_status.WorkOrderStatusRepository
import com.norletix.go_app.usecase.ConvertServiceRemindersToWorkOrderLineItemUseCase
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.work_order.form.WorkOrderFormViewModel
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.form.CustomFieldableForm
import com.norletix.go_app.views.form.attachable.AttachableForm
import com.norletix.go_app.views.list.ButtonViewHolder
import com.norletix.go_app.views.list.ButtonViewHolderListener
import com.norletix.go_app.views.list.FormListViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormAmountToggleViewHolder
import com.norletix.go_app.views.list.form.FormAmountToggleViewHolderListener
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesFormListener
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Each row of the form calls back into this fragment through the listener interfaces it
 * implements. FeatureFlag is delegated to a WebFeatureFlag for the WORK_ORDER_FORM feature, so
 * flag checks here go through that instance.
 */
@AndroidEntryPoint
class WorkOrderFormFragment : Hilt_WorkOrderFormFragment(),
    AttachableForm,
    CustomFieldableForm,
    FormAmountToggleViewHolderListener,
    FormListViewHolderListener,
    FormInlineViewHolderListener,
    FormSwitchViewHolderListener,
    FormViewHolderListener,
    MultiSelectableItemListener,
    SelectableFormListener,
    SingleSelectableItemListener,
    WorkOrderFormLineItemListener,
    ResolvedIssuesFormListener,
    SelectDateTime,
    FeatureFlag by WebFeatureFlag(Account.GoFeature.WORK_ORDER_FORM),
    ButtonViewHolderListener, WarrantiesViewHolder.Listener {

    @Inject lateinit var accountRepository: AccountRepository
    @Inject lateinit var analyticsService: AnalyticsService
    @Inject lateinit var contactRepository: ContactRepository
    @Inject lateinit var convertServiceRemindersToWorkOrderLineItemUseCase: ConvertServiceRemindersToWorkOrderLineItemUseCase
    @Inject lateinit var customFieldRepository: CustomFieldRepository
    @Inject lateinit var featureFlags: FeatureFlags
    @Inject lateinit var getVehicleWarrantyOpportunities: GetVehicleWarrantyOpportunities
    @Inject lateinit var getPartWarrantyOpportunities: GetPartWarrantyOpportunities
    @Inject lateinit var issueRepository: IssueRepository
    @Inject lateinit var laborHoursTracker: LaborHoursTracker
    @Inject lateinit var partRepository: PartRepository
    @Inject lateinit var quantityAdjustmentTracker: QuantityAdjustmentTracker
    @Inject lateinit var partsModule: PartsModule
    @Inject lateinit var sessionService: SessionService
    @Inject lateinit var serviceReminderRepository: ServiceReminderRepository
    @Inject lateinit var vehicleRepository: VehicleRepository
    /**
     * Not injected, unlike its neighbours. Every callback below reads it, so it must be assigned
     * before the title or any row callback runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var workOrderFormViewModel: WorkOrderFormViewModel
    @Inject lateinit var workOrderRepository: WorkOrderRepository
    @Inject lateinit var workOrderStatusRepository: WorkOrderStatusRepository

    /**
     * Scoped to the activity, so the asset chosen on another screen of the same activity is the
     * one seen here.
     */
    val sharedAssetViewModel: AssetViewModel by activityViewModels()

    override val phraseSubstitutes: Map<String, String>

    override fun getActionBarTitle(): String {
        return if (workOrderFormViewModel.isNewEntry)
            getString(R.string.fragment_work_order_form_new_work_order)
        else
            getString(R.string.fragment_work_order_form_edit_work_order)
    }

    /**
     * Null when no asset is selected, which leaves the subtitle empty.
     */
    override fun getActionBarSubtitle(): String? {
        return sharedAssetViewModel.selectedAsset()?.name
    }

    /**
     * Labor entries need an asset, so without one the user gets a long toast and no form opens.
     */
    override fun laborSelected(workOrderSubLineItem: WorkOrderSubLineItem) {
        if (sharedAssetViewModel.selectedAsset() == null) {
            val message = getString(R.string.fragment_work_orders_select_vehicle_first)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            return
        }

        showWorkOrderSubLineItemForm(workOrderSubLineItem, false)
    }

    override fun formValueUpdated(
        model: BaseFormModel,
        value: String
    ) {
        // Every text field is routed by its form key, so the view model decides which work order
        // field the value belongs to.
        workOrderFormViewModel.valueUpdated(model.key, value)
    }

    override fun clearDateInput(model: FormInlineViewHolder.Model) {
        // Passing null clears the stored date. Only this clearing path passes the extra false
        // argument.
        workOrderFormViewModel.valueUpdated(model.key, null, false)
    }

    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
        // The picker suspends, so it runs in the view's lifecycle scope. If that scope is
        // cancelled before a choice is made, the value is never updated.
        lifecycleScope.launch {
            val selectedDate = selectDateTime(requireContext())
            workOrderFormViewModel.valueUpdated(model.key, selectedDate)
        }
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        // Both comparators use plain equality, so two rows match only when their models are equal
        // in every field.
        return object : ListItemRecyclerViewAdapter<ListData>(
            { data, data1 -> data == data1 },
            { data, data1 -> data == data1 },
        ) {
            override fun getLayoutId(
                position: Int,
                item: ListData
            ): Int {
                // The layout id doubles as the view type. onCreateViewHolder switches on the same
                // ids, so a model added here needs a matching branch there. Unmatched models use
                // the generic item layout.
                return when (item) {
                    is FormViewHolder.Model -> R.layout.item_form
                    is FormAmountToggleViewHolder.Model -> R.layout.item_form_amount_toggle
                    is FormInlineViewHolder.Model -> R.layout.item_form_inline
                    is FormSwitchViewHolder.Model -> R.layout.item_form_switch
                    is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                    is WorkOrderFormLineItemViewHolder.Model -> R.layout.item_work_order_form_line_item
                    is WarrantiesViewHolder.Model -> R.layout.item_work_order_form_warranty_item
                    is ResolvedIssuesViewHolder.FormModel -> R.layout.item_resolved_issues
                    is ButtonViewHolder.Model -> R.layout.item_button

                    else -> R.layout.item
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)

                // viewType is the layout id returned by getLayoutId. Every binding is inflated
                // with attachToParent false because RecyclerView attaches the view itself.
                // Attaching it here would make it a child twice.
                return when (viewType) {
                    R.layout.item_button -> ItemButtonBinding.inflate(inflater, parent, false).run {
                        ButtonViewHolder(this, this@WorkOrderFormFragment)
                    }
                    R.layout.item_form -> ItemFormBinding.inflate(inflater, parent, false).run {
                        FormViewHolder(this, this@WorkOrderFormFragment)
                    }
                    R.layout.item_form_amount_toggle -> ItemFormAmountToggleBinding.inflate(
                        inflater,
                        parent,
                        false
                    ).run {
                        FormAmountToggleViewHolder(this, this@WorkOrderFormFragment)
                    }
                    R.layout.item_form_inline -> ItemFormInlineBinding.inflate(
                        inflater,
                        parent,
                        false
                    ).run {
                        FormInlineViewHolder(this, this@WorkOrderFormFragment)
                    }
                    R.layout.item_form_switch -> ItemFormSwitchBinding.inflate(
                        inflater,
                        parent,
                        false
                    ).run {
                        FormSwitchViewHolder(this, this@WorkOrderFormFragment)
                    }
                    R.layout.item_section_header -> ItemSectionHeaderBinding.inflate(inflater, parent, false).run {
                        // Section headers are display only, so no listener is passed.
                        SectionHeaderViewHolder(this)
                    }
                    R.layout.item_work_order_form_line_item -> {
                        ItemWorkOrderFormLineItemBinding.inflate(inflater, parent, false).run {
                            WorkOrderFormLineItemViewHolder(
                                this,
                                this@WorkOrderFormFragment
                            )
                        }
                    }

                    R.layout.item_resolved_issues -> ItemResolvedIssuesBinding.inflate(inflater, parent, false).run {
                        ResolvedIssuesViewHolder(this, null, this@WorkOrderFormFragment)
                    }

                    R.layout.item_work_order_form_warranty_item -> {
                        ItemWorkOrderFormWarrantyItemBinding.inflate(inflater, parent, false).run {
                            WarrantiesViewHolder(this, this@WorkOrderFormFragment)
                        }
                    }

                    else -> ItemBinding.inflate(inflater, parent, false).run {
                        ListViewHolder(this, this@WorkOrderFormFragment)
                    }
                }
            }
        }
    }

    override fun customFieldValueSelected(
        formKey: String,
        value: Any?
    ) {
        // Custom field values use the same keyed update path as the built-in fields.
        workOrderFormViewModel.valueUpdated(formKey, value)
    }

    override fun newSelectableItemSaved(selectableItem: Selectable) {
        workOrderFormViewModel.newSelectableItemSaved(selectableItem)
    }

    /**
     * The open-issue state is taken from the row model at the moment of the tap.
     */
    override fun deleteIssueSelected(model: ResolvedIssuesViewHolder.FormModel, issueToDelete: Issue) {
        workOrderFormViewModel.deleteIssue(issueToDelete, model.hasOpenIssues)
    }
}
