/*
 * Shows one inspection item as three pass, fail and N/A buttons, and stores the chosen answer
 * through the base class. showItem wires the button listeners, fills in custom labels and works
 * out the saved answer by comparing the stored result label with the shown label texts. A button
 * press goes to passFailNaButtonPressed, which either opens the remarks dialog or repaints the
 * buttons and saves the label. The selection is held only in the buttons' colours and text weight,
 * and the binding set in onCreateView must exist before showItem runs.
 */
package com.norletix.go_app.features.inspections.form.pass_fail_na

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.norletix.go_app.R
import com.norletix.go_app.databinding.InspectionItemPassFailNaBinding
import com.norletix.go_app.features.inspections.form.InspectionItemFragment
import com.norletix.go_app.features.inspections.form.InspectionItemFragment.InspectionItemLocation
import com.norletix.go_app.features.inspections.form.InspectionItemFragment.ResponseState
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.google.android.material.button.MaterialButton
import app.instrumentation.ViewInstrumentation

class PassFailNaInspectionItemFragment : InspectionItemFragment() {

    /**
     * Set in onCreateView; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var passFailNaBinding: InspectionItemPassFailNaBinding

    override fun getLayoutId(): Int {
        return R.layout.inspection_item_pass_fail_na
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding wraps the view the base class returns instead of inflating a second copy, so
        // that view must contain the pass, fail and N/A widgets or bind fails.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        passFailNaBinding = InspectionItemPassFailNaBinding.bind(view)
        return view
    }

    override fun showItem(submittedInspectionItem: SubmittedInspectionItem) {
        // Each listener captures this submittedInspectionItem, so calling showItem again replaces
        // the listeners with ones bound to the new item.
        this.passFailNaBinding.inspectionItemPassFailNaBtnFail.setOnClickListener { view: View? ->
            ViewInstrumentation.onViewClick(view)
            passFailNaButtonPressed(ResponseState.FAILED, submittedInspectionItem)
        }
        this.passFailNaBinding.inspectionItemPassFailNaBtnNa.setOnClickListener { view: View? ->
            ViewInstrumentation.onViewClick(view)
            passFailNaButtonPressed(ResponseState.NA, submittedInspectionItem)
        }
        this.passFailNaBinding.inspectionItemPassFailNaBtnPass.setOnClickListener { view: View? ->
            ViewInstrumentation.onViewClick(view)
            passFailNaButtonPressed(ResponseState.PASSED, submittedInspectionItem)
        }
        val enableNaOptionForSubmission: Boolean? = submittedInspectionItem.inspectionItem?.enableNaOptionForSubmission
        // INVISIBLE keeps the N/A slot's space, so the other buttons do not move; a null flag
        // counts as disabled.
        this.passFailNaBinding.inspectionItemPassFailNaLlNa.visibility = if (enableNaOptionForSubmission == true) View.VISIBLE else View.INVISIBLE

        // Custom labels are applied before the match below because that match reads these text
        // views; a null label leaves the layout's own text.
        submittedInspectionItem.inspectionItem?.failLabel?.let {
            ViewInstrumentation.setTextSafely(
                this.passFailNaBinding.inspectionItemPassFailNaTxtFail, it)
        }
        submittedInspectionItem.inspectionItem?.naLabel?.let {
            ViewInstrumentation.setTextSafely(
                this.passFailNaBinding.inspectionItemPassFailNaTxtNa, it)
        }
        submittedInspectionItem.inspectionItem?.passLabel?.let {
            ViewInstrumentation.setTextSafely(
                this.passFailNaBinding.inspectionItemPassFailNaTxtPass, it)
        }
        val label = submittedInspectionItem.result?.label
        var state = ResponseState.NONE
        // Labels are matched in the order fail, N/A, pass, so the first match wins when two labels
        // are equal. A null result label matches no label here, which gives NONE.
        if (label == this.passFailNaBinding.inspectionItemPassFailNaTxtFail.text.toString()) {
            state = ResponseState.FAILED
        } else if (label == this.passFailNaBinding.inspectionItemPassFailNaTxtNa.text.toString()) {
            state = ResponseState.NA
        } else if (label == this.passFailNaBinding.inspectionItemPassFailNaTxtPass.text.toString()) {
            state = ResponseState.PASSED
        }

        // Missing flags count as false, so an item with no inspectionItem never has its answer
        // cleared here.
        val requireRemarkForFail = submittedInspectionItem.inspectionItem?.requireRemarkForFail ?: false
        val requireRemarkForPass = submittedInspectionItem.inspectionItem?.requireRemarkForPass ?: false
        // A response that requires a remark is cleared when it has neither photos nor comments
        if ((requireRemarkForFail && state == ResponseState.FAILED) || (state == ResponseState.PASSED && requireRemarkForPass)) {
            // For example, a saved fail answer with requireRemarkForFail true, 0 images and 0
            // comments is wiped with updateResult(null) and shown as unselected. An N/A answer is
            // never cleared by this check.
            if (submittedInspectionItem.imagesCount == 0 && submittedInspectionItem.commentsCount == 0) {
                updateResult(null)
                state = ResponseState.NONE
            }
        }
        // This only repaints the buttons; the stored result is left as it was unless it was
        // cleared above.
        updatePassFailNaState(state)
    }

    override val inspectionItemLocation: InspectionItemLocation
        get() = InspectionItemLocation.BOTTOM

    /**
     * Handles a tap: when needsRemark reports true, the answer is not saved or shown here. Instead
     * the pressed state's label text goes to showRemarksDialog. Otherwise the buttons are
     * repainted and the label is stored as the result.
     */
    private fun passFailNaButtonPressed(state: ResponseState, submittedInspectionItem: SubmittedInspectionItem) {
        if (needsRemark(state, submittedInspectionItem)) {
            var value: SubmittedInspectionItemResult.Value.StringValue? = null
            var valueStringValue: String? = null

            when(state) {
                ResponseState.FAILED -> {
                    valueStringValue = this.passFailNaBinding.inspectionItemPassFailNaTxtFail.text.toString()
                }
                ResponseState.PASSED -> {
                    valueStringValue = this.passFailNaBinding.inspectionItemPassFailNaTxtPass.text.toString()
                }
                ResponseState.NA -> {
                    valueStringValue = this.passFailNaBinding.inspectionItemPassFailNaTxtNa.text.toString()
                }
                else -> {
                    // Skip
                }
            }

            valueStringValue?.let { string ->
                value = SubmittedInspectionItemResult.Value.StringValue(string)
            }

            // The first argument is true only for a fail; value stays null only for NONE, which no
            // button sends.
            showRemarksDialog(state == ResponseState.FAILED, value, submittedInspectionItem)
            return
        }
        // The buttons are repainted before the result is stored, and neither step runs when the
        // remarks dialog was opened.
        updatePassFailNaState(state)
        updateLabel(state)
    }

    /**
     * Covers all four states, so every call leaves exactly one or no button selected.
     */
    private fun updatePassFailNaState(state: ResponseState) {
        when (state) {
            ResponseState.PASSED -> setPassed()
            ResponseState.FAILED -> setFailed()
            ResponseState.NA -> setNa()
            ResponseState.NONE -> setNone()
        }
    }

    /**
     * Resets all three buttons to the secondary look; used for NONE, including an answer cleared
     * for a missing remark.
     */
    private fun setNone() {
        updatePassedButton(false)
        updateFailedButton(false)
        updateNaButton(false)
    }

    /**
     * Each setX call selects one button and resets the other two, so no earlier selection is left
     * showing.
     */
    private fun setPassed() {
        updatePassedButton(true)
        updateFailedButton(false)
        updateNaButton(false)
    }

    private fun setFailed() {
        updateFailedButton(true)
        updatePassedButton(false)
        updateNaButton(false)
    }

    private fun setNa() {
        updateNaButton(true)
        updateFailedButton(false)
        updatePassedButton(false)
    }

    /**
     * The stored result is the visible label text, the same text showItem matches on reload, so
     * changing a custom label changes which stored answers are recognised. NONE stores null.
     */
    private fun updateLabel(state: ResponseState) {
        val result: String? = when (state) {
            ResponseState.PASSED -> {
                this.passFailNaBinding.inspectionItemPassFailNaTxtPass.text.toString()
            }
            ResponseState.FAILED -> {
                this.passFailNaBinding.inspectionItemPassFailNaTxtFail.text.toString()
            }
            ResponseState.NA -> {
                this.passFailNaBinding.inspectionItemPassFailNaTxtNa.text.toString()
            }
            else -> {
                null
            }
        }
        updateResult(result)
    }

    private fun updatePassedButton(selected: Boolean) {
        if (selected) {
            // Arguments run icon colour, background colour, text colour, then bold; pass uses the
            // primary set, fail the destructive set and N/A the alternate set.
            updateButton(this.passFailNaBinding.inspectionItemPassFailNaBtnPass, this.passFailNaBinding.inspectionItemPassFailNaTxtPass, R.color.primaryButtonText, R.color.primaryButton, R.color.buttonLinkPrimary, true)
        } else {
            resetButton(this.passFailNaBinding.inspectionItemPassFailNaBtnPass, this.passFailNaBinding.inspectionItemPassFailNaTxtPass)
        }
    }

    private fun updateFailedButton(selected: Boolean) {
        if (selected) {
            updateButton(this.passFailNaBinding.inspectionItemPassFailNaBtnFail, this.passFailNaBinding.inspectionItemPassFailNaTxtFail, R.color.destructiveButtonText, R.color.destructiveButton, R.color.textCopyWarning, true)
        } else {
            resetButton(this.passFailNaBinding.inspectionItemPassFailNaBtnFail, this.passFailNaBinding.inspectionItemPassFailNaTxtFail)
        }
    }

    private fun updateNaButton(selected: Boolean) {
        if (selected) {
            updateButton(this.passFailNaBinding.inspectionItemPassFailNaBtnNa, this.passFailNaBinding.inspectionItemPassFailNaTxtNa, R.color.primaryAltButtonText, R.color.primaryAltButton, R.color.ink, true)
        } else {
            resetButton(this.passFailNaBinding.inspectionItemPassFailNaBtnNa, this.passFailNaBinding.inspectionItemPassFailNaTxtNa)
        }
    }

    /**
     * The unselected look uses secondaryButtonText for both the icon and the text, with normal
     * weight.
     */
    private fun resetButton(button: MaterialButton, textView: TextView) {
        updateButton(button, textView, R.color.secondaryButtonText, R.color.secondaryButton, R.color.secondaryButtonText, false)
    }

    private fun updateButton(button: MaterialButton, textView: TextView, @ColorRes iconColorId: Int, @ColorRes backgroundColorId: Int, @ColorRes textColorId: Int, isBold: Boolean) {
        // When the fragment is not attached, context is null and nothing is changed, so the
        // buttons keep their previous look.
        val context = context ?: return

        val iconColor = ContextCompat.getColor(context, iconColorId)
        button.iconTint = ColorStateList.valueOf(iconColor)

        val backgroundColor = ContextCompat.getColor(context, backgroundColorId)
        button.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        val textColor = ContextCompat.getColor(context, textColorId)
        textView.setTextColor(ColorStateList.valueOf(textColor))
        if (isBold) {
            // Passing the current typeface keeps its family and adds bold; the reset branch passes
            // null, which falls back to the default family in normal weight.
            textView.setTypeface(textView.typeface, Typeface.BOLD)
        } else {
            textView.setTypeface(null, Typeface.NORMAL)
        }
    }

    companion object {

        /**
         * Builds the fragment's arguments: each id is put only when it is present, so a null item,
         * issue or issue id leaves that key out of the bundle entirely.
         */
        fun newInstance(inspectionItemId: Int?, inspectionItemIssue: InspectionItemIssue?): InspectionItemFragment {
            val fragment = PassFailNaInspectionItemFragment()
            val bundle = Bundle()
            inspectionItemIssue?.id?.let {
                bundle.putInt("com.norletix.go_app.inspection_item_issue_id", it.toInt())
            }
            inspectionItemId?.let {
                bundle.putInt("inspection_item_id", it.toInt())
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
