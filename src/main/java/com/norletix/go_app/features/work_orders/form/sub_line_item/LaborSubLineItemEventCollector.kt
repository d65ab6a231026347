/*
 * Turns each labor sub-line-item screen event into a fragment action: closing the form, opening a
 * technician contact picker, opening the linked-service picker, or handing save and delete results
 * back through the fragment. The choices made in the contact and linked-service pickers go back to
 * the view model through LaborContactListener and LaborLinkedServiceTaskListener. The view model
 * is therefore both a source of these events and the receiver of the user's picks, while the
 * fragment only hosts the dialogs and results.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormViewModel
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.types.contact.SelectContactDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class LaborSubLineItemEventCollector<T: LaborWorkOrderSubLineItemFormScreenViewEvent>(
    private val scope: CoroutineScope,
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val viewModel: LaborWorkOrderSubLineItemFormViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any event subtype not matched below reaches else and is ignored.
        when(value) {
            is LaborWorkOrderSubLineItemFormScreenViewEvent.Dismiss -> {
                fragment.dismiss()
            }
            is LaborWorkOrderSubLineItemFormScreenViewEvent.SelectContact -> {
                // If the fragment has no activity, the chain yields null and no picker is shown.
                // The new dialog is stored in the fragment's selectContactDialogFragment field
                // before show is called. Its query asks for contacts sorted by name with
                // TECHNICIAN_EQUALS set to true, searched by name, with no preselected items and
                // noneable set to false.
                fragment.activity?.supportFragmentManager?.let { fragmentManager ->
                    fragment.selectContactDialogFragment = SelectContactDialogFragment.newInstance(
                        titleResourceId = R.string.fragment_work_order_sub_line_item_details_form_select_technician,
                        key = "",
                        selectedItems = arrayListOf(),
                        searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                        noneable = false,
                        queryMap = arrayListOf(
                            Searchable.QueryMap(Searchable.Query.SORT, "name"),
                            Searchable.QueryMap(Searchable.Query.TECHNICIAN_EQUALS, "true"),
                        ),
                        singleSelectListener = LaborContactListener(
                            model = viewModel,
                        )
                    )
                    // The dialog is shown through the activity's fragment manager under the tag
                    // "SelectedContactDialog"; the ?. skips show if the field is null at this
                    // point.
                    fragment.selectContactDialogFragment?.show(
                        fragmentManager,
                        "SelectedContactDialog"
                    )
                }
            }
            is LaborWorkOrderSubLineItemFormScreenViewEvent.SelectLinkedService -> {
                fragment.selectLinkedService(
                    lineItems = value.lineItems,
                    selectedServiceTask = value.selectedServiceTask,
                    onSelection = LaborLinkedServiceTaskListener(viewModel),
                )
            }
            is LaborWorkOrderSubLineItemFormScreenViewEvent.Save -> {
                // Save pairs the edited item from the event with the view model's
                // originalWorkOrderSubLineItem, whereas the delete branch below takes both items
                // from the event itself.
                fragment.setSaveSubLineItemResult(
                    value.subLineItem,
                    viewModel.originalWorkOrderSubLineItem,
                )
            }
            is LaborWorkOrderSubLineItemFormScreenViewEvent.Delete -> {
                fragment.setDeleteSubLineItemResult(
                    value.subLineItem,
                    value.originalSubLineItem,
                )
            }
            else -> Unit
        }
    }
}
