/*
 * Edits one inspection item's comment in a single-input form and reports the saved comment to the
 * parent fragment. The view model supplies the stored comment and receives edits whenever the
 * field loses focus. Through canCancelForm, it also decides whether cancelling closes the form at
 * once or asks the user to discard changes. newInstance packs the optional ids into the arguments.
 */
package com.norletix.go_app.features.inspections.form.comment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentFormSingleInputBinding
import com.norletix.go_app.extensions.focusAndShowKeyboard
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.showSnackbarIfBlank
import com.norletix.go_app.view_models.inspection.InspectionItemCommentViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.dialog.MaterialAlertDialogBuilder

@AndroidEntryPoint
class InspectionItemCommentFormFragment : Hilt_InspectionItemCommentFormFragment() {

    /**
     * Assigned in onCreateView, so cancel and save must not run before the view exists.
     */
    private lateinit var commentBinding: FragmentFormSingleInputBinding

    private val viewModel: InspectionItemCommentViewModel by viewModels()

    /**
     * Stays null unless the parent fragment implements the listener, and then saved comments go
     * unreported.
     */
    private var listener: InspectionItemCommentFormFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is InspectionItemCommentFormFragmentListener) {
            listener = parentFragment as InspectionItemCommentFormFragmentListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        commentBinding = FragmentFormSingleInputBinding.inflate(inflater, container, false)

        with(commentBinding.toolbar) {
            title = getString(R.string.fragment_inspection_item_comment_form_comment)
            inflateMenu(R.menu.menu_dialog_form)
            setNavigationOnClickListener { cancel() }
            // The handler does not check which item was chosen, so any menu item saves.
            setOnMenuItemClickListener {
                save()
                return@setOnMenuItemClickListener true
            }
        }

        // If fetchedComment is null, nothing is observed and the field is never filled or wired.
        viewModel.fetchedComment?.observe(viewLifecycleOwner) { comment ->
            commentBinding.editText.setHint(R.string.fragment_inspection_item_comment_form_hint)
            commentBinding.editText.setText(comment?.comment)
            // Edits reach the view model only on focus loss, which is why cancel and save clear
            // focus first.
            commentBinding.editText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) viewModel.valueUpdated(commentBinding.editText.text.toString())
            }
            commentBinding.editText.focusAndShowKeyboard()

            viewModel.formLoaded(comment)
        }

        // False means unsaved changes, so the user must confirm discarding them.
        viewModel.canCancelForm.observe(viewLifecycleOwner) { canCancelForm ->
            if (canCancelForm) {
                dismiss()
            } else {
                showDiscardChangesPrompt()
            }
        }

        return commentBinding.root
    }

    fun cancel() {
        hideKeyboard()
        // Clearing focus fires the focus listener, which pushes the current text before
        // cancelComment updates canCancelForm.
        commentBinding.editText.clearFocus()
        viewModel.cancelComment()
    }

    fun save() {
        commentBinding.editText.clearFocus()
        commentBinding.editText.showSnackbarIfBlank(getString(R.string.fragment_inspection_item_comment_form_error_blank)) {
            hideKeyboard()
            // If saveComment returns null, the listener is skipped but the form still dismisses.
            viewModel.saveComment()?.let { listener?.commentSaved(it) }
            dismiss()
        }
    }

    private fun showDiscardChangesPrompt() {
        // Without an attached context, no prompt appears and the form stays open.
        val context = context ?: return

        MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
            .setMessage(getString(R.string.discard_changes_form_plain_text))
            .setPositiveButton(R.string.discard_form_plain_text) { _, _ ->
                hideKeyboard()
                dismiss()
            }
            .setNegativeButton(R.string.keep_editing_form_plain_text, null)
            .show()
    }

    companion object {
        const val TAG = "InspectionItemCommentForm"

        fun newInstance(
            submittedInspectionFormId: Int?,
            inspectionItemId: Int?,
            vehicleId: Int?
        ) =
            InspectionItemCommentFormFragment().apply {
                // Null ids are left out rather than stored, and only the submitted form id uses a
                // package-qualified key.
                arguments = Bundle().apply {
                    inspectionItemId?.let { it ->
                        putInt("inspection_item_id", it)
                    }
                    submittedInspectionFormId?.let {
                        putInt(
                            "com.norletix.go_app.submitted_inspection_form_id",
                            it
                        )
                    }
                    vehicleId?.let { it ->
                        putInt("vehicle_id", it)
                    }
                }
            }
    }
}
