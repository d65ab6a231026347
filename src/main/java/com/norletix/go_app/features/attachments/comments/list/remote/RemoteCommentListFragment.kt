/*
 * Shows the comments of the attachable selected in the shared view model, loaded through a paged
 * remote view model. initializeViewModels builds that view model from the attachable's id and
 * type. The observers then send its paged list into a CommentAdapter and its network states into
 * the progress bar, blank text and error alert. Saves and deletions both end in loadComments,
 * which fetches again only while a connection exists. newInstance creates the fragment with the
 * REMOTE state in its arguments.
 */
package com.norletix.go_app.features.attachments.comments.list.remote

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.features.attachments.comments.list.CommentAdapter
import com.norletix.go_app.features.attachments.comments.list.CommentListFragment
import com.norletix.go_app.features.attachments.comments.list.CommentViewHolder
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.attachments.comments.CommentViewModel
import com.norletix.go_app.view_models.attachments.comments.list.remote.RemoteCommentListViewModel

class RemoteCommentListFragment : CommentListFragment() {

    /**
     * Assigned only in initializeViewModels when an attachable is selected; using it before that,
     * or with no selection, throws for an uninitialized lateinit property.
     */
    private lateinit var remoteCommentListViewModel: RemoteCommentListViewModel
    private lateinit var commentPagedListAdapter: CommentAdapter

    override fun deleteComment(comment: Comment) {
        remoteCommentListViewModel.deleteComment(comment)
    }

    override fun initializeViewModels() {
        super.initializeViewModels()
        sharedViewModel.selectedAttachable()?.let { model ->
            remoteCommentListViewModel = ViewModelProvider(
                this,
                BaseViewModelFactory {
                    RemoteCommentListViewModel(model.attachableId(), model.attachableType())
                }
            ).get(RemoteCommentListViewModel::class.java)
        }
    }

    override fun listAdapter(): RecyclerView.Adapter<CommentViewHolder> {
        commentPagedListAdapter = CommentAdapter(this)
        // When a range is inserted at position 0 the list scrolls back to the top; an insert
        // starting anywhere else, e.g. positionStart 20, leaves the scroll position unchanged.
        commentPagedListAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 0) {
                    binding.refreshableList.recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
        })
        return commentPagedListAdapter
    }

    override fun loadComments() {
        val networkService = NetworkService(requireContext())
        // Without a connection nothing is requested and the current list stays as it is.
        if (networkService.hasConnection()) {
            remoteCommentListViewModel.loadComments()
        }
    }

    override fun setObservers() {
        super.setObservers()

        sharedViewModel.commentSaved.observe(viewLifecycleOwner, Observer { event: Event<Comment?> ->
            event.getContentIfNotHandled(javaClass)?.let {
                loadComments()
            }
        })

        remoteCommentListViewModel.commentDeleted.observe(viewLifecycleOwner, Observer {
            if (it is NetworkState.Loading) {
                binding.refreshableList.progressBar.visibility = View.VISIBLE
            } else if (it is NetworkState.Error) {
                binding.refreshableList.progressBar.visibility = View.GONE
                showErrorAlert(it.responseBody)
            } else if (it is NetworkState.Success) {
                binding.refreshableList.progressBar.visibility = View.GONE
                sharedViewModel.commentDeleted(it.data)
                loadComments()
            }
        })

        remoteCommentListViewModel.pagedList.observe(viewLifecycleOwner, Observer {
            commentPagedListAdapter.submitList(it)
            // The blank text is visible only when the submitted list has no items.
            binding.refreshableList.blankTextView.root.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        })

        remoteCommentListViewModel.pagedNetworkState.observe(viewLifecycleOwner, Observer {
            binding.refreshableList.handleNetworkStateChange(it)
        })
    }

    companion object {
        fun newInstance(): RemoteCommentListFragment {
            val fragment = RemoteCommentListFragment()

            val bundle = Bundle()
            // The REMOTE state is stored under this key so that the arguments mark the fragment as
            // the remote variant.
            bundle.putSerializable("com.norletix.go_app.state", CommentViewModel.State.REMOTE)
            fragment.arguments = bundle

            return fragment
        }
    }
}
