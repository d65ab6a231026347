/*
 * Base screen listing the comments of a selected attachable inside the refreshable list framework,
 * while subclasses supply the adapter and the load and delete calls. onCreate first takes the
 * activity-scoped CommentViewModel and its State from the arguments, then loads comments.
 * onCreateView then wires the list, recycler view and observers, so it depends on that view model
 * already existing. A row's more button opens a bottom sheet offering edit or delete, and delete
 * runs the subclass's deleteComment only after a confirming alert.
 */
package com.norletix.go_app.features.attachments.comments.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.extensions.display
import com.norletix.go_app.databinding.DialogBottomSheetCommentBinding
import com.norletix.go_app.features.attachments.comments.form.CommentDialogFormFragment
import com.norletix.go_app.models.comment.Comment
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.attachments.comments.CommentViewModel
import com.norletix.go_app.views.list.refreshable.RefreshableListFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class CommentListFragment :
    RefreshableListFragment<Comment>(),
    CommentViewHolderListener {

    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity; lateinit and set in initializeViewModels, so reading it before onCreate
     * throws.
     */
    protected lateinit var sharedViewModel: CommentViewModel

    override fun getEmptyListMessage(): String = getString(R.string.fragment_comments_list_empty_message)
    override val permissionType: PermissionTypes
        get() = PermissionTypes.COMMENTS
    override val offlineTitle: String get() = getString(R.string.fragment_comment_list_offline_title)
    override val offlineMessage: String get() = getString(R.string.fragment_comment_list_offline_message)
    override fun getNoPermissionMessage(): String = getString(R.string.fragment_comment_list_no_permission)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before loadComments and onCreateView, which both rely on sharedViewModel being
        // assigned.
        initializeViewModels()
        loadComments()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The superclass call comes first because setupRecyclerView reads binding.refreshableList,
        // which must exist by then.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        setupRefreshableListView(sharedViewModel.vehicle())
        setupRecyclerView()
        setObservers()

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears every item already in the menu before the superclass adds its own, so entries
        // from earlier screens do not remain.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    abstract fun listAdapter(): RecyclerView.Adapter<CommentViewHolder>
    abstract fun loadComments()
    abstract fun deleteComment(comment: Comment)

    protected open fun initializeViewModels() {
        sharedViewModel = ViewModelProvider(
            requireActivity(),
            BaseViewModelFactory { CommentViewModel() }
        )[CommentViewModel::class.java]
        // Fails if the fragment has no arguments or the key does not hold a
        // CommentViewModel.State; each creation overwrites the state on the shared view model.
        sharedViewModel.state = requireArguments().getSerializable("com.norletix.go_app.state") as CommentViewModel.State
    }

    protected fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        val adapter = listAdapter()
        binding.refreshableList.recyclerView.apply {
            // Tells the RecyclerView that adapter content changes do not alter its own size,
            // letting it skip a full relayout on updates.
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            setAdapter(adapter)
        }
    }

    protected open fun setObservers() {
        sharedViewModel.showCommentForm.observe(viewLifecycleOwner) {
                // Yields null once the event has been handled, so no dialog opens in that case.
                it.getContentIfNotHandled(javaClass)?.let {
                    CommentDialogFormFragment.newInstance()
                            .show(childFragmentManager, "CommentDialogForm")
                }
            }
    }

    /**
     * Null when the fragment has no context; the attachable type's display text, possibly null,
     * fills the format argument of the title string.
     */
    override val supportActionBarTitle: String? get() =
        context?.getString(R.string.fragment_comment_list_action_bar_title,
                sharedViewModel.selectedAttachable()?.attachableType()?.display()?.asString(requireContext()))
    override val supportActionBarSubtitle: String? get() = sharedViewModel.assetName()

    override fun addItem() {
        sharedViewModel.addNewComment()
    }

    /**
     * Runs the superclass refresh handling, then fetches the comments again through the subclass.
     */
    override fun onRefresh() {
        super.onRefresh()
        loadComments()
    }

    /**
     * ==================================================================================
     * CommentViewHolderListener
     * ==================================================================================
     */
    override fun onMoreButtonClick(comment: Comment) {
        // When the fragment is detached there is no context, so tapping does nothing.
        context?.let { context ->
            val dialog = BottomSheetDialog(context)
            DialogBottomSheetCommentBinding.inflate(layoutInflater).apply {
                dialog.setContentView(root)
                dialog.show()

                dialogBottomSheetCommentBtnEdit.setOnClickListener {
                    // Editing is delegated to the shared view model; the sheet is dismissed right
                    // after.
                    sharedViewModel.editComment(comment)
                    dialog.dismiss()
                }

                dialogBottomSheetCommentBtnDelete.setOnClickListener {
                    // The alert uses the fragment's context, so it still appears after the sheet
                    // is dismissed.
                    showDeleteAlert(comment)
                    dialog.dismiss()
                }

                dialogBottomSheetCommentBtnCancel.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }

    private fun showDeleteAlert(comment: Comment) {
        context?.let { context ->
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.fragment_attachments_list_confirm_delete)
                .setMessage(R.string.fragment_comments_list_confirm_delete_message)
                .setPositiveButton(R.string.fragment_attachments_list_delete) { _, _ ->
                    deleteComment(comment)
                }
                .setNegativeButton(R.string.fragment_attachments_list_cancel, null)
                .show()
        }
    }

    /**
     * The offline state offers a try-again action.
     */
    override fun getShowOfflineTryAgain(): Boolean = true
}
