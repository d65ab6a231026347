/*
 * Shows the comments stored locally on the selected attachable in a full-screen dialog, reusing
 * the list behaviour of CommentListFragment. initializeViewModels builds a
 * LocalCommentListViewModel from the attachable's comment attachments, and loadComments and
 * deleteComment hand their work to it. Observers link it to the shared view model: saved comments
 * flow in, deletions flow back out and trigger a reload, and each emitted list refills the
 * adapter. setObservers reads the lateinit view model, which is assigned only when
 * selectedAttachable() is non-null.
 */
package com.norletix.go_app.features.attachments.comments.list.local

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogFragmentBinding
import com.norletix.go_app.databinding.FragmentRefreshableListBinding
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.features.attachments.comments.list.CommentListFragment
import com.norletix.go_app.features.attachments.comments.list.CommentViewHolder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go.common.model.Attachment
import com.norletix.go_app.extensions.attachments
import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.models.comment.toLocalComment
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.attachments.comments.CommentViewModel
import com.norletix.go_app.view_models.attachments.comments.list.local.LocalCommentListViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

class LocalCommentListDialogFragment : CommentListFragment() {

  /**
   * Outer dialog shell. The inherited binding is bound to its root, so the list views nested
   * inside its frame are found there.
   */
  private lateinit var dialogBinding: DialogFragmentBinding
  private lateinit var localCommentListViewModel: LocalCommentListViewModel

  /**
   * Every item uses item_comment. onCreateViewHolder inflates viewType as a layout resource, so
   * view types must be layout ids.
   */
  private val commentListItemAdapter = object : ListItemRecyclerViewAdapter<Comment>() {
    override fun getLayoutId(position: Int, obj: Comment): Int {
      return R.layout.item_comment
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      return CommentViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), this@LocalCommentListDialogFragment)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The title and subtitle go on the dialog's own toolbar, set in onCreateView.
    updateActionBar = false
    // DialogFragment styles must be set before the dialog is created, so this belongs in onCreate.
    setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    dialogBinding = DialogFragmentBinding.inflate(inflater, container, false)
    // The refreshable list layout is hosted inside the dialog's frame
    dialogBinding.frameLayout.addView(View.inflate(requireContext(), R.layout.fragment_refreshable_list, container))
    // Binding searches the whole tree under the dialog root, which now includes the inflated list
    // inside the frame.
    binding = FragmentRefreshableListBinding.bind(dialogBinding.root)
    setupRefreshableListView(sharedViewModel.vehicle())
    setupRecyclerView()
    setObservers()

    with(dialogBinding.toolbar) {
      title = supportActionBarTitle
      subtitle = supportActionBarSubtitle
      navigationIcon = requireContext().getDrawable(R.drawable.ic_arrow_left)
      setNavigationOnClickListener {
        dismiss()
      }
    }

    return dialogBinding.root
  }

  override fun onStart() {
    super.onStart()
    // The dialog window exists by onStart, so resizing it to full screen works here and not
    // earlier.
    setFullScreen()
  }

  override fun listAdapter(): RecyclerView.Adapter<CommentViewHolder> {
    // onCreateViewHolder always returns CommentViewHolder, which this cast relies on.
    @Suppress("UNCHECKED_CAST")
    return commentListItemAdapter as RecyclerView.Adapter<CommentViewHolder>
  }

  override fun loadComments() {
    // Results arrive through the localCommentList observer below.
    localCommentListViewModel.loadComments()
  }

  override fun initializeViewModels() {
    super.initializeViewModels()

    // With no selected attachable, localCommentListViewModel stays unassigned.
    sharedViewModel.selectedAttachable()?.let { attachable ->
      localCommentListViewModel = ViewModelProvider(
        this,
        BaseViewModelFactory {
          // The attachments of type Comment are cast to ArrayList<Comment>, which this relies on
          // holding only comments.
          // The attachable holds go.common comments; the list view model takes the app's own.
          LocalCommentListViewModel(
            attachable.attachments(Attachment.AttachmentType.Comment)
              .filterIsInstance<com.norletix.go.common.model.Comment>()
              .mapTo(ArrayList()) { it.toLocalComment() }
          )
        }
      ).get(LocalCommentListViewModel::class.java)
    }
  }

  override fun setObservers() {
    super.setObservers()
    sharedViewModel.localCommentSaved.observe(viewLifecycleOwner, {
      // A comment saved elsewhere is added to this list's view model.
      it.getContentIfNotHandled(this::class.java)?.let { comment ->
        localCommentListViewModel.commentSaved(comment)
      }
    })

    localCommentListViewModel.localCommentDeleted.observe(viewLifecycleOwner, {
      with(sharedViewModel) {
        // The deletion is reported to the shared view model before the list is reloaded.
        localCommentDeleted(it)
      }
      loadComments()
    })

    localCommentListViewModel.localCommentList.observe(viewLifecycleOwner, {
      // Every emission counts as a finished load, including an empty list.
      binding.refreshableList.handleNetworkStateChange(NetworkState.Success<Unit>())

      with(binding.refreshableList.blankTextView) {
        this.root.visibility = if (it.isEmpty()) {
          View.VISIBLE
        } else {
          View.GONE
        }
      }
      commentListItemAdapter.setItems(it)
    })
  }

  override fun deleteComment(comment: Comment) {
    localCommentListViewModel.deleteComment(comment)
  }

  companion object {
    const val TAG = "LocalCommentList"

    fun newInstance(): LocalCommentListDialogFragment {
      val fragment = LocalCommentListDialogFragment()
      fragment.arguments = Bundle().apply {
        // The state is stored under this key, marking the list as LOCAL.
        putSerializable(
          "com.norletix.go_app.state",
          CommentViewModel.State.LOCAL
        )
      }
      return fragment
    }
  }
}
