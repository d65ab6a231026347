/*
 * Shows the document form, sends each field edit to DocumentFormViewModel and reacts to its
 * LiveData. Those updates fill the rows, close the form or report the save result. Save first
 * pushes the focused field's value, then asks the view model to save. When the host activity
 * implements DocumentFormListener, closing and saved documents go to it. Otherwise the base
 * fragment's dismiss and success handling run. An activity-scoped AttachmentViewModel is told of
 * each successful remote save.
 */
package com.norletix.go_app.features.attachments.documents.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.norletix.go.common.model.Document
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.attachments.document.form.DocumentFormViewModel
import com.norletix.go_app.views.list.FormListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DocumentFormFragment : Hilt_DocumentFormFragment(), FormViewHolderListener {
    private val formViewModel: DocumentFormViewModel by viewModels()
    private val sharedViewModel: AttachmentViewModel by activityViewModels()

    override val actionBarTitle: String? get() {
        return formViewModel.document().name
    }

    override val actionBarSubtitle: String? get() {
        return null
    }

    override fun cancel() {
        hideKeyboard()
        formViewModel.cancel()
    }

    override fun save() {
        hideKeyboard()
        // The focused row may hold text that formValueUpdated has not yet passed on. Sending it
        // here means save sees the latest typing.
        val data = focusedData
        if (data != null) {
            formViewModel.valueUpdated(data.key, data.value)
        }
        // Runs even when no row has focus. The view model then saves whatever values it already
        // holds.
        formViewModel.save()
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return FormListItemRecyclerViewAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = super.onCreateView(inflater, container, savedInstanceState)

        // The adapter must exist before the observers are set, because the formData observer
        // writes to formAdapter.items.
        formAdapter = createAdapter()
        setupRecyclerView()
        setObservers()

        return view
    }

    private fun setObservers() {
        // cancelForm runs only when contentIfNotHandled yields a value.
        formViewModel.canCancel.observe(viewLifecycleOwner) { canCancel ->
            canCancel.contentIfNotHandled?.let {
                cancelForm(it)
            }
        }

        formViewModel.documentSaved.observe(viewLifecycleOwner, onDocumentSaved)
        // A local edit (State.LOCAL) goes to the host, which keeps it on its attachable.
        formViewModel.saveLocalDocument.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { (activity as? DocumentFormListener)?.editedDocumentSaved(it) ?: formSubmissionSuccessful() }
        }

        formViewModel.formData.observe(viewLifecycleOwner) { formData ->
            formBinding.fragmentFormRv.post {
                formAdapter.items = formData
            }
        }
    }

    // Hosted by DocumentsActivity (no nav graph), the activity closes the form.
    override fun dismiss() {
        (activity as? DocumentFormListener)?.cancelDocument() ?: super.dismiss()
    }

    override fun formValueUpdated(
        model: BaseFormModel,
        value: String
    ) {
        // model.key is one of the FormKey strings set by DocumentFormBuilder.
        formViewModel.valueUpdated(model.key, value)
    }

    /**
     * The getter builds a new Observer on each read. setObservers reads it once for each view.
     */
    private val onDocumentSaved: Observer<NetworkState<Document>>
        get() = Observer { networkState: NetworkState<Document> ->
            when (networkState) {
                is NetworkState.Loading<*> -> {
                    formBinding.fragmentFormPb.visibility = View.VISIBLE
                }

                is NetworkState.Success<*> -> {
                    // This runs before the form closes, so the shared view model hears of the save
                    // whichever path follows.
                    sharedViewModel.attachmentSaved()
                    // DocumentsActivity (no nav graph) takes the saved document and closes the form.
                    val listener = activity as? DocumentFormListener
                    val document = networkState.data
                    // With no listener, or a success carrying no document, the base
                    // formSubmissionSuccessful handling runs instead.
                    if (listener != null && document != null) listener.editedDocumentSaved(document) else formSubmissionSuccessful()
                }

                is NetworkState.Error<*> -> {
                    // The server's response body goes to formSubmissionFailed to show the error.
                    formSubmissionFailed(networkState.responseBody)
                }
            }
        }
}
