/*
 * A form screen for writing one issue note: the note view model supplies the form rows, and every
 * edited value is written back into it. Saving records the focused field's value, asks the view
 * model to save, and on its issueNoteSaved event hands the note to the activity-scoped issue model
 * and closes the form. An empty note instead reports a submission failure. The adapter must exist
 * before the observers are set, since formData fills it.
 */
package com.norletix.go_app.features.issues_old.detail.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.norletix.go_app.R
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.issue.detail.comment.IssueNoteViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.list.FormListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import com.norletix.go_app.globals.FormError

@AndroidEntryPoint
class IssueNoteFragment : Hilt_IssueNoteFragment(), FormViewHolderListener {

    private val issueNoteViewModel by viewModels<IssueNoteViewModel>()
    /**
     * Activity scope lets the confirmed note reach other screens of the same activity.
     */
    private val sharedViewModel by activityViewModels<IssueViewModel>()
    private val sharedAssetViewModel by activityViewModels<AssetViewModel>()

    override val actionBarTitle: String get() {
        return getString(issueNoteViewModel.actionBarTitle())
    }

    override val actionBarSubtitle: String? get() {
        // The subtitle is null when no asset is selected.
        return sharedAssetViewModel.selectedAsset()?.name
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return FormListItemRecyclerViewAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        binding.dialogFragmentFormTb.apply {
            // Clearing first leaves the toolbar with only the confirm menu instead of adding to
            // items already there.
            menu.clear()
            inflateMenu(R.menu.menu_confirm)
        }
        // Set before setupRecyclerView and setObservers, because the formData observer calls
        // formAdapter.setItems.
        formAdapter = createAdapter()
        setupRecyclerView()
        setObservers()
        return rootView
    }

    private fun setObservers() {

        issueNoteViewModel.canCancel.observe(viewLifecycleOwner) {
            // Only non-null content from getContentIfNotHandled triggers cancelForm.
            it.getContentIfNotHandled()?.run { cancelForm(this) }
        }

        issueNoteViewModel.formData.observe(viewLifecycleOwner) {
            formAdapter.setItems(it)
        }

        issueNoteViewModel.issueNoteSaved.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                sharedViewModel.issueNoteConfirmed(it)
                formSubmissionSuccessful()
            }
        }

        issueNoteViewModel.showEmptyNoteError.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null) {
                // The cast of null chooses the List<FormError> parameter type, so this call
                // reports failure with no field errors.
                formSubmissionFailed(null as List<FormError>?)
            }
        }
    }

    override fun cancel() {
        hideKeyboard()
        // Whether any field currently has focus is passed on to the view model's cancel.
        issueNoteViewModel.cancel(focusedData != null)
    }

    override fun save() {
        hideKeyboard()
        // Stores the focused field's current value before saveNote runs.
        focusedData?.let { issueNoteViewModel.noteSaved(it.value) }
        issueNoteViewModel.saveNote()
    }

    override fun formValueUpdated(model: BaseFormModel, value: String) {
        // Each edit overwrites the stored note.
        issueNoteViewModel.noteSaved(value)
    }
}
