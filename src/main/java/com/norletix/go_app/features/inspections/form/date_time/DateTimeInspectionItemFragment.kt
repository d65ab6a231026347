/*
 * Shows a date or date-time inspection item as read-only text and lets the user pick a new value
 * for it. showItem attaches a click handler that opens showDatePicker, then paints the field with
 * a green prompt when the result holds no string value, or with the stored value re-parsed and
 * reformatted in gray. showDatePicker runs the delegate's selectDate inside lifecycleScope,
 * converts the picked timestamp to the item's storage format and passes it to updateResult.
 * dateTimeBinding is set in onCreateView, so showItem must not run before the view is created.
 */
package com.norletix.go_app.features.inspections.form.date_time

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.R
import com.norletix.go_app.databinding.InspectionItemDateTimeBinding
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.delegate.SelectDateTimeDelegate
import com.norletix.go_app.extensions.formatToInspectionItemDateTime
import com.norletix.go_app.extensions.formatToSingleLineFullTimestamp
import com.norletix.go_app.extensions.formatToSingleLineMonthDayYear
import com.norletix.go_app.extensions.parseInspectionItemDateTime
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.extensions.toLocalDateTime
import com.norletix.go_app.features.inspections.form.InspectionItemFragment
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime

/**
 * SelectDateTime is implemented by delegation to a SelectDateTimeDelegate built along with each
 * fragment instance, which supplies selectDate.
 */
@AndroidEntryPoint
class DateTimeInspectionItemFragment : Hilt_DateTimeInspectionItemFragment(), SelectDateTime by SelectDateTimeDelegate() {

    /**
     * Accessing this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var dateTimeBinding: InspectionItemDateTimeBinding

    companion object {
        /**
         * A null issue, or a null issue id, leaves the issue key out of the arguments, and a null
         * item id leaves its key out too.
         */
        fun newInstance(
            inspectionItemId: Int?,
            inspectionItemIssue: InspectionItemIssue?,
        ): InspectionItemFragment = DateTimeInspectionItemFragment().apply {
            arguments = Bundle().apply {
                inspectionItemIssue?.id?.toInt()?.let {
                    putInt("com.norletix.go_app.inspection_item_issue_id", it)
                }
                inspectionItemId?.let { putInt("inspection_item_id", it) }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.inspection_item_date_time

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // ViewBinding's bind throws if the inflated view lacks the views this binding
            // requires.
            dateTimeBinding = InspectionItemDateTimeBinding.bind(it)
        }
    }

    override fun showItem(submittedInspectionItem: SubmittedInspectionItem) {
        // The listener captures the item passed to this call, and each showItem replaces it, so
        // the picker starts from the most recently shown value.
        dateTimeBinding.inspectionItemDateTimeEt.setOnClickListener {
            showDatePicker(
                inspectionItemType = submittedInspectionItem.inspectionItem?.inspectionItemType(),
                result = submittedInspectionItem.result,
            )
        }

        // With no context the field is not repainted, but the click listener above is already set.
        context?.let { context ->
            val inspectionItemType = submittedInspectionItem.inspectionItem?.inspectionItemType()
            val result = submittedInspectionItem.result
            // Only a StringValue result yields text; any other Value subtype becomes null and the
            // prompt is shown.
            val value = (result?.value as? SubmittedInspectionItemResult.Value.StringValue)?.data
            if (value.isNullOrEmpty()) {
                dateTimeBinding.inspectionItemDateTimeEt.setTextColor(
                    ContextCompat.getColor(context, R.color.brandGreen)
                )
                // Only a DATE item gets the date prompt; DATE_TIME, any other type or a null type
                // gets the date-time prompt.
                dateTimeBinding.inspectionItemDateTimeEt.setText(
                    if (inspectionItemType == InspectionItem.InspectionItemType.DATE)
                        R.string.fragment_inspection_item_enter_date
                    else
                        R.string.fragment_inspection_item_enter_date_time
                )
            } else {
                dateTimeBinding.inspectionItemDateTimeEt.setTextColor(
                    ContextCompat.getColor(context, R.color.fl_gray_900)
                )

                // DATE values are read as year-month-day and others as an inspection date-time; if
                // parsing fails the text is null and the field ends up empty.
                val text = if (inspectionItemType == InspectionItem.InspectionItemType.DATE) {
                    value.parseYearMonthDay()?.formatToSingleLineMonthDayYear()
                } else {
                    value.parseInspectionItemDateTime()?.formatToSingleLineFullTimestamp()
                }
                dateTimeBinding.inspectionItemDateTimeEt.setText(text)
            }
        }
    }

    private fun showDatePicker(
        inspectionItemType: InspectionItem.InspectionItemType?,
        result: SubmittedInspectionItemResult?,
    ) {
        // The coroutine is cancelled when the fragment's lifecycle is destroyed, so updateResult
        // is not reached after that.
        lifecycleScope.launch {
            // The value is parsed as a date-time even for DATE items; if that yields null, the
            // picker starts from LocalDateTime.now().
            val currentDate = (result?.value as? SubmittedInspectionItemResult.Value.StringValue)?.data?.parseInspectionItemDateTime()?.toLocalDateTime()
            // promptForTime is true only for DATE_TIME, so a null type asks for a date only;
            // requireContext throws if the fragment is detached here, and a null from any step in
            // the chain reaches updateResult as null.
            val selectedDateTime = selectDate(
                context = requireContext(),
                start = currentDate ?: LocalDateTime.now(),
                promptForTime = inspectionItemType == InspectionItem.InspectionItemType.DATE_TIME
            )?.parseTimeStamp()?.formatToInspectionItemDateTime()
            updateResult(selectedDateTime)
        }
    }
}
