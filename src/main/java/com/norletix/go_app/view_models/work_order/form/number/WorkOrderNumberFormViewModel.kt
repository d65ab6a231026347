/*
 * Backs a single-field form for editing a work order's number. Edits go into a copy, and each
 * changed value is pushed through _reloadNumberItem, which switchMap turns into a freshly built
 * number-field model. workOrder() hands back the edited copy, while cancel() compares it with the
 * original and posts the result to canCanel.
 */
package com.norletix.go_app.view_models.work_order.form.number

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.ListData

@StabilityInferred(parameters = 0)
class WorkOrderNumberFormViewModel(workOrder: WorkOrder, sessionService: SessionService) :
    ViewModel() {

    enum class FormKey(val key: String) {
        NUMBER("number")
    }

    private val workOrder = workOrder

    /**
     * Edits land on this copy, so workOrder stays the baseline that cancel() compares against.
     */
    private var editableWorkOrder = workOrder.copy()

    /**
     * This is the field hint, or null when the account has no next work order number.
     */
    private val nextInSequence: String? =
        sessionService.account.nextWorkOrderNumber?.toInt()?.let { nextNumber ->
            AlviVioApplication.applicationContext().getString(R.string.fragment_work_order_form_next_in_sequence_format, nextNumber)
        }

    /**
     * The initial list holds the number field and a prompt header. Any "#" is stripped from the
     * shown text, so "#1042" appears as "1042".
     */
    internal val formData: LiveData<List<ListData>> = MutableLiveData(
        listOf(
            FormInlineViewHolder.Model(
                FormKey.NUMBER.key,
                title = UiText.StringResource(R.string.fragment_work_order_form_number),
                hint = nextInSequence,
                text = workOrder.number?.replace("#", ""),
                isEditable = true,
                valueTypeOverride = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
                customOnChangeString = sessionService.account.nextWorkOrderNumber?.toInt()?.toString()
            ),
            SectionHeaderViewHolder.Model(
                title = R.string.fragment_work_order_number_form_number_prompt,
                containerColorOverride = R.color.fl_white
            )
        )
    )

    private val _reloadNumberItem = MutableLiveData<String>()
    /**
     * Each posted text rebuilds the number model with the same "#" stripping. Nothing is produced
     * unless the result is observed.
     */
    val reloadNumberItem = _reloadNumberItem.switchMap { updatedText ->
        val reloadedData = FormInlineViewHolder.Model(
            FormKey.NUMBER.key,
            title = UiText.StringResource(R.string.fragment_work_order_form_number),
            hint = nextInSequence,
            text = updatedText?.replace("#", ""),
            isEditable = true,
            valueTypeOverride = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            customOnChangeString = sessionService.account.nextWorkOrderNumber?.toInt()?.toString()
        )
        MutableLiveData(reloadedData)
    }

    private val _canCancel = MutableLiveData<Boolean>()
    val canCanel: LiveData<Boolean> = _canCancel

    fun getFormData(): LiveData<List<ListData>> {
        return formData
    }

    fun numberUpdated(number: String?) {
        // Null and "" are both stored as null, so clearing the field leaves the work order with no
        // number.
        val shouldClearValue = number.isNullOrEmpty()
        val updatedNumber = if (shouldClearValue) {
            null
        } else {
            number
        }
        // A reload happens only when the stored value changes. The raw text is posted, so ""
        // reloads with "" while null is stored.
        if (editableWorkOrder.number != updatedNumber) {
            editableWorkOrder.number = updatedNumber
            _reloadNumberItem.value = number
        }
    }

    fun workOrder(): WorkOrder {
        return editableWorkOrder
    }

    fun cancel() {
        // The result is true only when the number is unchanged. For example, an original "#12"
        // edited to "12" gives false.
        _canCancel.value = editableWorkOrder.number == workOrder.number
    }
}
