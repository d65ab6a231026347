package com.norletix.go_app.features.inspections.form.free_text

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.norletix.go_app.R
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.features.inspections.form.InspectionItemFragment
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult

/**
 * Free-text inspection item: one multi-line field whose text becomes the item's result when the
 * field loses focus (an empty field clears the result). Swiping between items is disabled while
 * the field has focus, as for number items.
 */
class FreeTextInspectionItemFragment : InspectionItemFragment() {
    private lateinit var freeTextEt: EditText

    override fun getLayoutId(): Int = R.layout.inspection_item_free_text

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        freeTextEt = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            setHint(R.string.fragment_inspection_item_comment_form_hint)
        }
        // The item layout is inflated by the superclass into its frame; the field goes inside it.
        (binding.fragmentInspectionItemFl.getChildAt(0) as? FrameLayout ?: binding.fragmentInspectionItemFl)
            .addView(freeTextEt, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return view
    }

    override fun onPause() {
        super.onPause()
        // Clearing focus fires the blur listener, so typed text is saved before the pause.
        freeTextEt.clearFocus()
        hideKeyboard()
    }

    override fun showItem(submittedInspectionItem: SubmittedInspectionItem) {
        val result = submittedInspectionItem.result?.value as? SubmittedInspectionItemResult.Value.StringValue
        if (!freeTextEt.hasFocus()) {
            freeTextEt.setText(result?.data)
        }
        freeTextEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                inspectionViewModel.disableSwipe()
            } else {
                inspectionViewModel.enableSwipe()
                val text = freeTextEt.text.toString()
                if (text != result?.data.orEmpty()) {
                    updateResult(text.ifEmpty { null })
                }
            }
        }
    }

    companion object {
        fun newInstance(
            inspectionItemId: Int?,
            inspectionItemIssue: InspectionItemIssue?
        ): InspectionItemFragment {
            val freeTextFragment = FreeTextInspectionItemFragment()
            val args = Bundle()
            // Absent ids are not put into the arguments at all, as for the other item types.
            inspectionItemIssue?.id?.let {
                args.putInt("com.norletix.go_app.inspection_item_issue_id", it.toInt())
            }
            inspectionItemId?.let { args.putInt("inspection_item_id", it) }
            freeTextFragment.arguments = args
            return freeTextFragment
        }
    }
}
