/*
 * Shows a dialog form for creating or editing a comment, backed by two view models: an
 * activity-scoped CommentViewModel holding the selected comment, attachable, vehicle and state,
 * and a fragment-scoped CommentFormViewModel built from those values. The view models are set up
 * in onCreate, before onCreateView builds the adapter, sets up the list and subscribes to
 * LiveData. Field edits flow from FormViewHolder callbacks into the form view model, and save and
 * cancel are handed to it as well. Its results come back through observers, which toggle the
 * progress bar or error view, update the shared model, or dismiss the dialog.
 */
package com.norletix.go_app.features.attachments.comments.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.globals.FormError
import com.norletix.go_app.views.compose.FormErrorView
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.comment.Comment
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.attachments.comments.CommentViewModel
import com.norletix.go_app.view_models.attachments.comments.form.CommentFormViewModel
import com.norletix.go_app.views.form.DialogFormFragment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData

class CommentDialogFormFragment : DialogFormFragment(), FormViewHolderListener {

    private lateinit var commentFormViewModel: CommentFormViewModel
    private lateinit var sharedViewModel: CommentViewModel

    companion object {
        const val TAG = "CommentDialogForm"
        fun newInstance() = CommentDialogFormFragment()
    }

    /**
     * Runs before onCreateView, so the lateinit view models exist by the time actionBarTitle,
     * actionBarSubtitle and the observers read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeViewModels()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Assigned before setObservers, because the formData observer writes to formAdapter.items.
        formAdapter = createAdapter()
        setupRecyclerView()
        setObservers()
        return view
    }

    /**
     * Reads commentFormViewModel, so it must not be read before onCreate. It falls back to an
     * empty string when the fragment is detached from a context.
     */
    override val actionBarTitle: String get() {
        return if (commentFormViewModel.isNewEntry) {
            context?.getString(R.string.fragment_comment_form_action_bar_title_new_comment) ?: ""
        } else {
            context?.getString(R.string.fragment_comment_form_action_bar_title_edit_comment) ?: ""
        }
    }

    override val actionBarSubtitle: String get() {
        // Empty when no vehicle is selected.
        return sharedViewModel.vehicle()?.name ?: ""
    }

    private fun initializeViewModels() {
        // Shared with the hosting activity so the comment list sees the result
        sharedViewModel = requireActivity().run {
            ViewModelProviders.of(this, BaseViewModelFactory { CommentViewModel() })
                    .get(CommentViewModel::class.java)
        }
        // The factory lambda runs only when no CommentFormViewModel exists yet for this fragment.
        // The selected comment, attachable, user and state are therefore captured once and kept
        // across configuration changes.
        commentFormViewModel = ViewModelProviders.of(this, BaseViewModelFactory {
            CommentFormViewModel(
                    comment = sharedViewModel.selectedComment(),
                    attachable = sharedViewModel.selectedAttachable(),
                    user = SessionService(requireContext()).getUser(),
                    state = sharedViewModel.state()
            )
        }).get(CommentFormViewModel::class.java)
    }

    private fun setObservers() {
        // Every emitted value is passed unchanged to the inherited cancelForm.
        commentFormViewModel.canCancel.observe(viewLifecycleOwner, Observer {
            cancelForm(it)
        })

        // Only the three NetworkState cases below are acted on. A null or any other state is
        // ignored and leaves the progress bar as it was.
        commentFormViewModel.commentSaved.observe(viewLifecycleOwner, Observer { state: NetworkState<Comment>? ->
            when (state) {
                is NetworkState.Loading -> {
                    formBinding.fragmentFormPb.visibility = View.VISIBLE
                }

                is NetworkState.Error -> {
                    formSubmissionFailed(state.responseBody)
                }

                is NetworkState.Success -> {
                    // The saved comment reaches the activity-scoped model before the inherited
                    // success handling runs.
                    sharedViewModel.commentSaved(state.data)
                    formSubmissionSuccessful()
                }
                else -> {}
            }
        })

        commentFormViewModel.formData.observe(viewLifecycleOwner, Observer {
            // Deferred with post, so the new item list is applied on a later run of the UI thread
            // rather than inside the observer callback.
            formBinding.fragmentFormRv.post {
                formAdapter.items = it
            }
        })

        // Hides any earlier blank-comment error, then passes the locally stored comment to the
        // shared model and closes the dialog.
        commentFormViewModel.localCommentSaved.observe(viewLifecycleOwner, Observer {
            formBinding.fragmentFormLlErrorView.visibility = View.GONE
            sharedViewModel.localCommentSaved(it)
            dismiss()
        })

        commentFormViewModel.localFormSubmissionFailed.observe(viewLifecycleOwner, Observer {
            formBinding.fragmentFormLlErrorView.visibility = View.VISIBLE
            // setContent replaces the previous Compose content, so repeated failures show a single
            // error rather than stacking messages.
            formBinding.fragmentFormErrorView.setContent { FormErrorView(errors = listOf(FormError(error = getString(R.string.fragment_comments_list_error_comment_blank)))) }
        })
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return FormViewHolder(
                        binding = ItemFormBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        listener = this@CommentDialogFormFragment
                )
            }

            /**
             * Every row uses the same layout, whatever its position or data.
             */
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return R.layout.item_form
            }
        }
    }

    override fun cancel() {
        hideKeyboard()
        commentFormViewModel.cancel()
    }

    override fun save() {
        hideKeyboard()
        // Commit the value of the field still being edited before saving
        getFocusedData()?.let {
            commentFormViewModel.valueUpdated(it.key, it.value)
        }
        commentFormViewModel.save()
    }

    override fun formValueUpdated(model: BaseFormModel, value: String) {
        commentFormViewModel.valueUpdated(model.key, value)
    }

    /**
     * No-op, so custom field selections have no effect on this form.
     */
    override fun customFieldValueSelected(formKey: String, value: Any?) {
    }
}
