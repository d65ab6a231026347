/*
 * Shows a numeric inspection answer in a text field and saves it once editing ends. showItem wires
 * the field's listeners, shows the passing range, and restores any stored value with its failure
 * view. When the field loses focus, validateNumberInput checks the typed number against the range
 * and either opens the remarks dialog or calls updateResult. numberBinding is a lateinit set in
 * onCreateView, so showItem and onPause must run after onCreateView.
 */
package com.norletix.go_app.features.inspections.form.number

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go_app.R
import com.norletix.go_app.databinding.InspectionItemNumberBinding
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.features.inspections.form.InspectionItemFragment
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class NumberInspectionItemFragment : Hilt_NumberInspectionItemFragment() {
    private lateinit var numberBinding: InspectionItemNumberBinding

    override fun getLayoutId(): Int {
        return R.layout.inspection_item_number
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        numberBinding = InspectionItemNumberBinding.bind(view)
        // The field's locale is fixed to US so it does not follow the device locale.
        numberBinding.inspectionItemNumberEt.textLocale = Locale.US
        return view
    }

    override fun onPause() {
        super.onPause()
        // If the field had focus, clearing it fires the focus listener with hasFocus false, which
        // saves the typed value and turns swiping back on.
        numberBinding.inspectionItemNumberEt.clearFocus()
        hideKeyboard()
    }

    override fun showItem(submittedInspectionItem: SubmittedInspectionItem) {
        // Swiping is turned off and the cancel icon shown while the field is focused; both are
        // reversed on blur.
        numberBinding.inspectionItemNumberEt.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                inspectionViewModel.disableSwipe()
            } else {
                inspectionViewModel.enableSwipe()
            }

            if (hasFocus) {
                numberBinding.inspectionItemNumberIvCancelIcon.visibility = VISIBLE
            } else {
                numberBinding.inspectionItemNumberIvCancelIcon.visibility = INVISIBLE
            }

            if (!hasFocus) {
                // Validation runs only on blur, so each edit is saved once: after Done, a tap on
                // the background, or a pause.
                validateNumberInput(submittedInspectionItem, numberBinding.inspectionItemNumberEt.text.toString())
            }
        }

        val maxValue = submittedInspectionItem.inspectionItem?.numericRangeMax
        val minValue = submittedInspectionItem.inspectionItem?.numericRangeMin

        // The label picks one message. With min 10 and max 20 it shows a range with both values;
        // with only a max or only a min it shows that single bound; with neither it is hidden.
        if (maxValue != null && minValue != null) {
            numberBinding.inspectionItemNumberTxtPassingRange.visibility = VISIBLE
            numberBinding.inspectionItemNumberTxtPassingRange.text = getString(
                R.string.fragment_inspection_item_passing_range,
                minValue.formatNumber(),
                maxValue.formatNumber())
        } else if (maxValue != null) {
            numberBinding.inspectionItemNumberTxtPassingRange.visibility = VISIBLE
            numberBinding.inspectionItemNumberTxtPassingRange.text = getString(
                R.string.fragment_inspection_item_maximum_passing_value,
                maxValue.formatNumber())
        } else if (minValue != null) {
            numberBinding.inspectionItemNumberTxtPassingRange.visibility = VISIBLE
            numberBinding.inspectionItemNumberTxtPassingRange.text = getString(
                R.string.fragment_inspection_item_minimum_passing_value,
                minValue.formatNumber())
        } else {
            numberBinding.inspectionItemNumberTxtPassingRange.visibility = INVISIBLE
        }

        // Only a StringValue that parses as a BigDecimal is restored. Any other result skips to
        // the run block, which hides the failure view.
        val result = submittedInspectionItem.result?.value as? SubmittedInspectionItemResult.Value.StringValue
        result?.data?.toBigDecimalOrNull()?.let { resultValue ->
            val greaterThanOrEqualToMin = minValue == null || resultValue.toDouble() >= minValue
            val lessThanOrEqualToMax = maxValue == null || resultValue.toDouble() <= maxValue
            // maxRemarkRequired holds when the item requires a remark for a fail and the value is
            // out of range. minRemarkRequired holds when it requires a remark for a pass and the
            // value is in range.
            val maxRemarkRequired =
                submittedInspectionItem.inspectionItem?.requireRemarkForFail == true && (!greaterThanOrEqualToMin || !lessThanOrEqualToMax)
            val minRemarkRequired =
                submittedInspectionItem.inspectionItem?.requireRemarkForPass == true && greaterThanOrEqualToMin && lessThanOrEqualToMax
            val remarkRequired = maxRemarkRequired || minRemarkRequired

            if (remarkRequired &&
                submittedInspectionItem.imagesCount == 0 &&
                submittedInspectionItem.commentsCount == 0
            ) {
                // A stored value that needs a remark but has no images or comments is cleared and
                // the failure view hidden, so it is not shown as an answered result.
                updateResult(null)
                numberBinding.inspectionItemNumberEt.setText("")
                numberBinding.inspectionItemNumberClFailure.root.visibility = GONE
            } else {
                // toPlainString avoids exponent notation, so a stored 1E+3 is shown as 1000.
                numberBinding.inspectionItemNumberEt.setText(resultValue.toPlainString())
                if (greaterThanOrEqualToMin && lessThanOrEqualToMax) {
                    numberBinding.inspectionItemNumberClFailure.root.visibility = GONE
                } else {
                    numberBinding.inspectionItemNumberClFailure.root.visibility = VISIBLE
                }
            }
        } ?: run {
            numberBinding.inspectionItemNumberClFailure.root.visibility = GONE
        }

        // Done clears focus, which triggers validation through the focus listener, and returns
        // true to consume the action. Other actions return false so their default handling still
        // runs.
        numberBinding.inspectionItemNumberEt.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                numberBinding.inspectionItemNumberEt.clearFocus()
                hideKeyboard()
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        numberBinding.inspectionItemNumberEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val enteredString = numberBinding.inspectionItemNumberEt.text.toString()

                // Drop the last typed character when the input is no longer a number
                val value = enteredString.parseNumber()
                // When non-empty text fails to parse, the text is replaced by all but its last
                // character. setText fires afterTextChanged again, so trimming repeats until the
                // rest parses or is empty.
                if (value == null && enteredString.isNotEmpty()) {
                    val lastChar = enteredString.substring(0, (enteredString.length - 1).coerceAtLeast(0))
                    numberBinding.inspectionItemNumberEt.setText(lastChar)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // Clearing here does not touch the stored result. The empty text is saved when the field
        // later loses focus.
        numberBinding.inspectionItemNumberIvCancelIcon.setOnClickListener {
            numberBinding.inspectionItemNumberEt.setText("")
            numberBinding.inspectionItemNumberClFailure.root.visibility = GONE
        }

        // A tap on the base layout's background clears focus, which saves the value and hides the
        // keyboard.
        binding.fragmentInspectionItemCl.setOnClickListener {
            numberBinding.inspectionItemNumberEt.clearFocus()
            hideKeyboard()
        }
    }

    /**
     * Decides pass or fail for the typed text. If the item needs a remark for that outcome it
     * hands off to the remarks dialog; otherwise it saves the text directly.
     */
    private fun validateNumberInput(
        submittedInspectionItem: SubmittedInspectionItem,
        text: String
    ) {
        val inputValue = text.parseNumber()
        val maxValue = submittedInspectionItem.inspectionItem?.numericRangeMax
        val minValue = submittedInspectionItem.inspectionItem?.numericRangeMin

        // An unparsable or empty input counts as inside each bound, so it always passes. With min
        // 5, an input of 3 fails.
        val greaterThanOrEqualToMin = minValue == null || (inputValue?.let { it >= minValue } ?: true)
        val lessThanOrEqualToMax = maxValue == null || (inputValue?.let { it <= maxValue } ?: true)
        val passed = greaterThanOrEqualToMin && lessThanOrEqualToMax
        val responseState = if (passed) ResponseState.PASSED else ResponseState.FAILED

        // The dialog receives whether the input failed, along with the raw text. updateResult is
        // skipped on this path.
        if (needsRemark(responseState, submittedInspectionItem)) {
            showRemarksDialog(
                responseState == ResponseState.FAILED,
                SubmittedInspectionItemResult.Value.StringValue(text),
                submittedInspectionItem
            )
            return
        }

        // The text is read from the field again; when called from the focus listener it matches
        // the text argument.
        updateResult(numberBinding.inspectionItemNumberEt.text.toString())
    }

    companion object {
        /**
         * The issue id is stored as an Int under the namespaced key and the item id under the
         * plain key. A null value leaves its key out of the arguments.
         */
        fun newInstance(
            inspectionItemId: Int?,
            inspectionItemIssue: InspectionItemIssue?
        ): InspectionItemFragment {
            val numberFragment = NumberInspectionItemFragment()
            val args = Bundle()
            inspectionItemIssue?.id?.let {
                args.putInt(
                    "com.norletix.go_app.inspection_item_issue_id",
                    it.toInt()
                )
            }
            inspectionItemId?.let { args.putInt("inspection_item_id", it) }
            numberFragment.arguments = args
            return numberFragment
        }
    }
}
