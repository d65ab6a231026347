/*
 * Shows a paged, server-backed list of the documents attached to the attachable currently selected
 * in `sharedViewModel`. Results from `listViewModel` (delete, document save, image save, paged
 * list, paging network state) reach the observers registered in `setObservers`. These observers
 * toggle the progress bar, show error alerts and call `loadAttachments` after a successful change.
 * `listAdapter` creates `documentAdapter`, so it must run before a paged list is delivered. On
 * pause, the fragment posts an empty "attachment_updated" result and restores the app bar color.
 */
package com.norletix.go_app.features.attachments.documents.list.remote

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import app.instrumentation.ViewInstrumentation
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.R
import com.norletix.go_app.extensions.backgroundColor
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.features.attachments.documents.list.DocumentAdapter
import com.norletix.go_app.features.attachments.documents.list.DocumentViewHolder
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.globals.NetworkState.Error
import com.norletix.go_app.globals.NetworkState.Loading
import com.norletix.go_app.globals.NetworkState.Success
import com.norletix.go_app.models.Event
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.attachments.document.list.RemoteDocumentListViewModel

class RemoteDocumentListFragment : Hilt_RemoteDocumentListFragment() {

    /**
     * Assigned only in listAdapter; if onPagedListChange fires before that, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var documentAdapter: DocumentAdapter
    private val listViewModel: RemoteDocumentListViewModel by viewModels()
    /**
     * Supplies canUpdate, which listAdapter passes to the adapter.
     */
    private val args by navArgs<RemoteDocumentListFragmentArgs>()

    // Observers

    private val onAttachmentSaved
        get() = Observer<Event<Attachable.AttachableType>> { attachableTypeEvent ->
            val attachableType = attachableTypeEvent.getContentIfNotHandled(javaClass)
            // Null content is skipped. The list reloads only when the event's type equals the
            // selected attachable's type, so with no selection (null) a non-null type never
            // matches.
            if (attachableType != null) {
                val selectedAttachableType = sharedViewModel.selectedAttachable()?.attachableType()
                if (attachableType == selectedAttachableType) {
                    loadAttachments()
                }
            }
        }

    /**
     * Like the other observers, this is a getter, so each read builds a new Observer instance;
     * setObservers reads each one once per call.
     */
    private val onDocumentDeleted
        get() = Observer<NetworkState<Unit>> { networkState ->
            when (networkState) {
                is Loading -> {
                    binding.refreshableList.progressBar.visibility = View.VISIBLE
                }

                is Success -> {
                    binding.refreshableList.progressBar.visibility = View.GONE
                    // The shared view model is told about the delete before the list reloads, so
                    // other screens sharing it can react.
                    sharedViewModel.attachmentDeleted()
                    loadAttachments()
                }

                is Error -> {
                    binding.refreshableList.progressBar.visibility = View.GONE
                    showErrorAlert(networkState.responseBody)
                }
            }
        }

    private val onDocumentSaved
        get() = Observer<NetworkState<Document>> { networkState ->
            when (networkState) {
                is Loading -> {
                    binding.refreshableList.progressBar.visibility = View.VISIBLE
                }
                is Success -> {
                    binding.refreshableList.progressBar.visibility = View.GONE
                    // Document saves and photo saves follow the same path: hide the progress bar,
                    // notify the shared view model, then reload.
                    sharedViewModel.attachmentSaved()
                    loadAttachments()
                }
                is Error -> {
                    binding.refreshableList.progressBar.visibility = View.GONE
                    showErrorAlert(networkState.responseBody)
                }
            }
        }

    private val onNetworkStateChange
        get() = Observer<NetworkState<Document>> { networkState ->
            binding.refreshableList.handleNetworkStateChange(networkState)
        }

    private val onPagedListChange
        get() = Observer<PagedList<Document>> { pagedList ->
            documentAdapter.submitList(pagedList)
            // The blank-state view appears only when the submitted page list has no items.
            binding.refreshableList.blankTextView.root.visibility = if (pagedList.isEmpty()) View.VISIBLE else View.GONE
        }

    private val onPhotoSaved
        get() = Observer<NetworkState<Image>> { networkState ->
            when (networkState) {
                is Loading -> {
                    binding.refreshableList.progressBar.visibility = View.VISIBLE
                }
                is Success -> {
                    binding.refreshableList.progressBar.visibility = View.GONE
                    sharedViewModel.attachmentSaved()
                    loadAttachments()
                }
                is Error -> {
                    binding.refreshableList.progressBar.visibility = View.GONE
                    showErrorAlert(networkState.responseBody)
                }
            }
        }

    // Initialization

    override fun listAdapter(): RecyclerView.Adapter<DocumentViewHolder> {
        documentAdapter = DocumentAdapter(args.canUpdate, this)
        documentAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)

                // Only inserts that start at position 0 scroll to the top, such as a freshly
                // loaded first page or a new document placed first. Appends further down leave the
                // scroll position alone.
                if (positionStart == 0) {
                    binding.refreshableList.recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
        })

        return documentAdapter
    }

    override fun setObservers() {
        // The superclass registers its own observers first; this list adds the remote-specific
        // ones on top.
        super.setObservers()
        listViewModel.attachmentDeleted.observe(viewLifecycleOwner, onDocumentDeleted)
        listViewModel.documentSaved.observe(viewLifecycleOwner, onDocumentSaved)
        listViewModel.imageSaved.observe(viewLifecycleOwner, onPhotoSaved)
        listViewModel.pagedList.observe(viewLifecycleOwner, onPagedListChange)
        listViewModel.pagedNetworkState.observe(viewLifecycleOwner, onNetworkStateChange)
        // Saves made elsewhere through the shared view model also trigger a reload here, filtered
        // by attachable type in onAttachmentSaved.
        sharedViewModel.attachmentSaved.observe(viewLifecycleOwner, onAttachmentSaved)
    }

    // Lifecycle

    override fun onStart() {
        // Instrumentation is recorded before the superclass start logic runs.
        ViewInstrumentation.onFragmentStart(this)
        super.onStart()
        (activity as? TabActivity)?.supportActionBar?.title = supportActionBarTitle
        (activity as? TabActivity)?.supportActionBar?.subtitle = supportActionBarSubtitle
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as? TabActivity)?.changeAppBarColor(
            ContextCompat.getColor(requireContext(), R.color.paper),
            ContextCompat.getColor(requireContext(), R.color.ink)
        )
    }

    override fun onPause() {
        super.onPause()
        // The empty Bundle acts only as a signal under the "attachment_updated" key; listeners get
        // no data from it.
        requireActivity().supportFragmentManager.setFragmentResult("attachment_updated", Bundle())
        (requireActivity() as? TabActivity)?.changeAppBarColor(requireContext().backgroundColor())
    }

    // Actions

    override fun deleteAttachment(attachment: Attachment) {
        // Requires a Document; any other Attachment subtype throws ClassCastException here.
        listViewModel.deleteAttachment(attachment as Document)
    }

    override fun editDocument(document: Document) {
        val action = RemoteDocumentListFragmentDirections.actionEditRemoteDocument(document)
        findNavController().safeNavigate(action)
    }

    override fun loadAttachments() {
        // Without a connection nothing is requested, and the currently shown list stays as it is.
        if (NetworkService(context).hasConnection()) {
            // With no selected attachable there is nothing to load, so the call is skipped.
            sharedViewModel.selectedAttachable()?.let {
                listViewModel.loadAttachments(it)
            }
        }
    }

    override fun selectedDocument(document: Document) {
        // The outcome arrives through documentSaved, which onDocumentSaved turns into a reload.
        listViewModel.saveDocument(document)
    }

    override fun selectedImage(image: Image) {
        // The outcome arrives through imageSaved, which onPhotoSaved handles the same way as a
        // document save.
        listViewModel.saveImage(image)
    }
}
