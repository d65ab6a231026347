/*
 * Presents a dialog form for writing the comment that closes an issue. It links a form list to a
 * view model owned by this dialog and passes the result to an issue view model owned by the
 * activity. The dialog's view model is built in onCreate from the issue id argument and the
 * session user. The view then sets up the confirm menu, creates the adapter and starts observing.
 * Field edits and save send the comment text to the dialog view model, which saves it; on success
 * the comment goes to the shared view model before the dialog finishes.
 */
package com.norletix.go_app.features.issues.detail.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.globals.NetworkState
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.issue.detail.comment.CloseIssueDialogFormViewModel
import com.norletix.go_app.views.form.DialogFormFragment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData

class CloseIssueDialogFormFragment : DialogFormFragment(), FormViewHolderListener {
    companion object {
        const val TAG = "CloseIssueForm"

        /**
         * The id is stored under the same key that initializeViewModels reads back; a null id is
         * read back as null through the safe cast.
         */
        fun newInstance(issueId: Int?): CloseIssueDialogFormFragment {
            val fragment = CloseIssueDialogFormFragment()
            val args = Bundle()
            args.putSerializable("com.norletix.go_app.issue_id", issueId)
            fragment.arguments = args

            return fragment
        }
    }

    private lateinit var closeIssueDialogFormViewModel: CloseIssueDialogFormViewModel
    private lateinit var sharedViewModel: IssueViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lateinit view models must exist before onCreateView, the observers and
        // actionBarSubtitle use them, or access throws.
        initializeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.dialogFragmentFormTb.inflateMenu(R.menu.menu_dialog_form)
        binding.dialogFragmentFormTb.menu.clear()
        // The toolbar ends up holding only the confirm menu's items, because the dialog menu is
        // cleared right after it is inflated.
        binding.dialogFragmentFormTb.inflateMenu(R.menu.menu_confirm)
        // The adapter must be assigned before setupRecyclerView and setObservers, since the
        // formData observer calls formAdapter.setItems.
        formAdapter = createAdapter()

        setupRecyclerView()
        setObservers()

        return view
    }

    private fun initializeViewModels() {
        // The activity scope lets other fragments of the same activity share this instance, while
        // the dialog's model is scoped to this fragment; each factory lambda runs only when no
        // instance exists yet.
        sharedViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory { IssueViewModel() })[IssueViewModel::class.java]
        closeIssueDialogFormViewModel = ViewModelProvider(this, BaseViewModelFactory {
            CloseIssueDialogFormViewModel(
                requireArguments().getSerializable("com.norletix.go_app.issue_id") as? Int,
                SessionService(this.requireContext()).user
            )
        })[CloseIssueDialogFormViewModel::class.java]
    }

    private fun setObservers() {
        // Tying observers to viewLifecycleOwner stops updates once the dialog's view is destroyed.
        closeIssueDialogFormViewModel.canCancel.observe(viewLifecycleOwner, Observer { canCancel ->
            this.cancelForm(canCancel)
        })
        closeIssueDialogFormViewModel.formData.observe(viewLifecycleOwner, Observer { formData ->
            formAdapter.setItems(formData)
        })
        closeIssueDialogFormViewModel.saveCommentNetworkState.observe(viewLifecycleOwner, Observer { networkState ->
            when(networkState) {
                is NetworkState.Loading -> formBinding.fragmentFormPb.visibility = View.VISIBLE
                is NetworkState.Error -> this.formSubmissionFailed(networkState.responseBody)
                is NetworkState.Success -> {
                    // When the response carries no data, the comment held locally by the dialog
                    // view model is passed on instead.
                    sharedViewModel.closeIssueConfirmed(networkState.data ?: closeIssueDialogFormViewModel.issueComment())
                    this.formSubmissionSuccessful()
                }
            }
        })
    }

    override val actionBarTitle: String get() {
        return getString(R.string.fragment_issue_comment_close_issue)
    }

    override val actionBarSubtitle: String get() {
        return sharedViewModel.vehicle()?.name ?: ""
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return R.layout.item_form
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return FormViewHolder(ItemFormBinding.bind(view), this@CloseIssueDialogFormFragment)
            }
        }
    }

    override fun cancel() {
        hideKeyboard()
        // This only reports whether a field has focus; the view model decides through canCancel,
        // which the observer applies with cancelForm.
        closeIssueDialogFormViewModel.cancel(getFocusedData() != null)
    }

    override fun save() {
        hideKeyboard()
        // A focused field's current value is pushed first, so text not yet reported through
        // formValueUpdated is included in the save.
        getFocusedData()?.let {
            closeIssueDialogFormViewModel.commentUpdated(it.value)
        }
        closeIssueDialogFormViewModel.saveComment()
    }

    /**
     * Every field's value is treated as the comment, whichever model sent it.
     */
    override fun formValueUpdated(model: BaseFormModel, value: String) {
        closeIssueDialogFormViewModel.commentUpdated(value)
    }

    override fun customFieldValueSelected(formKey: String, value: Any?) {}
}
