/*
 * Shows one issue for review as a single RecyclerView list of inspection-detail, activity,
 * review-header and section-header rows supplied by ReviewIssueViewModel. A factory method stores
 * the issue, and optionally a local-only flag, in the fragment arguments. onCreate gets the view
 * model, and onCreateView binds the list and observes three streams: details fill the list, a
 * finished resolution goes to the host listener, and dialog events open a confirm-or-reject
 * dialog. Header buttons go to the view model, which may then emit that dialog. Thumbnail taps go
 * straight to the host.
 */
package com.norletix.go_app.features.issues.review

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.BaseFragment
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentDetailBinding
import com.norletix.go_app.databinding.ItemInspectionDetailBinding
import com.norletix.go_app.databinding.ItemIssueActivityBinding
import com.norletix.go_app.databinding.ItemReviewIssueHeaderBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.features.issues_old.detail.IssueActivityViewHolder
import com.norletix.go_app.features.issues_old.detail.IssueActivityViewHolderListener
import com.norletix.go_app.features.issues_old.detail.ReviewIssueHeaderViewHolder
import com.norletix.go_app.features.issues_old.detail.ReviewIssueHeaderViewHolderListener
import com.norletix.go_app.features.issues_old.review.IssueReviewInspectionDetailViewHolder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.DialogData
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.resolvable_issue.ResolvableIssue
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.resolvable_issue.ReviewIssueViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IssueReviewFragment : Hilt_IssueReviewFragment(), IssueActivityViewHolderListener, ReviewIssueHeaderViewHolderListener {

    private lateinit var reviewIssueViewModel: ReviewIssueViewModel
    private lateinit var binding: FragmentDetailBinding
    /**
     * Set in onAttach only when the host activity implements IssueReviewFragmentListener;
     * otherwise it stays null and the issueResolved and thumbnailSelected calls are skipped.
     */
    private var listener: IssueReviewFragmentListener? = null
    private val linearLayoutManager by lazy { LinearLayoutManager(activity) }

    private val issueReviewAdapter = object : ListItemRecyclerViewAdapter<ListData>() {

        // The returned layout id also serves as the view type that getViewHolder maps back to a
        // holder, so the two when blocks must list the same layouts.
        @LayoutRes
        override fun getLayoutId(
            position: Int,
            obj: ListData
        ): Int = when (obj) {
            is IssueReviewInspectionDetailViewHolder.Model -> R.layout.item_inspection_detail
            is IssueActivityViewHolder.Model -> R.layout.item_issue_activity
            is ReviewIssueHeaderViewHolder.Model -> R.layout.item_review_issue_header
            else -> R.layout.item_section_header
        }

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.layout.item_inspection_detail -> IssueReviewInspectionDetailViewHolder(ItemInspectionDetailBinding.bind(view))
                // The activity row and the review header receive this fragment as their listener,
                // which routes thumbnail taps and header button presses to the overrides below.
                R.layout.item_issue_activity -> IssueActivityViewHolder(ItemIssueActivityBinding.bind(view), this@IssueReviewFragment)
                R.layout.item_review_issue_header -> ReviewIssueHeaderViewHolder(ItemReviewIssueHeaderBinding.bind(view), this@IssueReviewFragment)
                else -> SectionHeaderViewHolder(ItemSectionHeaderBinding.bind(view))
            }
        }
    }

    companion object {
        /**
         * Create a new instance of an IssueReviewFragment to review a ResolvableIssue
         */
        fun newInstanceResolvableIssue(resolvableIssue: ResolvableIssue): IssueReviewFragment {
            val fragment = IssueReviewFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_ISSUE, resolvableIssue)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Create a new instance of an IssueReviewFragment to review a uploaded InspectionItemIssue
         */
        fun newInstanceInspectionItem(inspectionItemIssue: InspectionItemIssue): IssueReviewFragment {
            val fragment = IssueReviewFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_ISSUE, inspectionItemIssue)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Create a new instance of an IssueReviewFragment to review a local InspectionItemIssue
         */
        fun newInstanceLocalInspectionItem(inspectionItemIssue: InspectionItemIssue): IssueReviewFragment {
            val fragment = IssueReviewFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_ISSUE, inspectionItemIssue)
            // Only this factory stores the flag; the other two leave ARG_LOCAL_ONLY absent from
            // the bundle.
            bundle.putSerializable(ARG_LOCAL_ONLY, true)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the base class's home and up flags, leaving the cancel menu item as the way back.
        setHomeButtonEnabled = false
        setDisplayHomeAsUpEnabled = false
        // Without this call, onCreateOptionsMenu would not be invoked and the cancel item would
        // not appear.
        setHasOptionsMenu(true)
        // ViewModelProvider keeps one ReviewIssueViewModel per fragment scope. After a
        // configuration change the existing instance is returned rather than a new one being built
        // from these arguments.
        // Hilt's factory hands the arguments (ARG_ISSUE, ARG_LOCAL_ONLY) to the view model.
        reviewIssueViewModel = ViewModelProvider(this).get(ReviewIssueViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDetailBinding.inflate(inflater, container, false).apply {
            fragmentDetailRv.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(activity)
                adapter = issueReviewAdapter
            }
            reviewIssueViewModel.resolvableIssueDetails.observe(viewLifecycleOwner, Observer {
                // The spinner shows only while loading, so an error or a success hides it.
                fragmentDetailPb.visibility = if (it is NetworkState.Loading) View.VISIBLE else View.GONE
                if (it is NetworkState.Success) {
                    // A success with null data leaves the current list unchanged, and non-null
                    // data replaces all rows.
                    it.data?.let { items ->
                        issueReviewAdapter.setItems(items)
                    }
                }
            })

            reviewIssueViewModel.resolvingIssue.observe(viewLifecycleOwner, Observer { networkState ->
                fragmentDetailPb.visibility = if (networkState is NetworkState.Loading) View.VISIBLE else View.GONE
                if (networkState is NetworkState.Success) {
                    networkState.data?.let {
                        // Only a success with non-null data reaches the host, which receives the
                        // IssueResolution.
                        listener?.issueResolved(it)
                    }
                }
            })

            reviewIssueViewModel.showDialog.observe(viewLifecycleOwner, Observer { dialogData ->
                dialogData?.getContentIfNotHandled(javaClass)?.let { showDialog(it) }
            })
        }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigns the listener only when the host activity implements the interface.
        if (context is IssueReviewFragmentListener) {
            listener = context
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items already in the menu first, so the cancel item is the only one left.
        menu.clear()
        inflater.inflate(R.menu.menu_cancel, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_cancel -> {
                // Pops the top entry of the activity's back stack; returning true marks the tap as
                // handled.
                activity?.supportFragmentManager?.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override val supportActionBarTitle: String get() {
        // Removes every "#" from the issue number; for example "#42" becomes "42". If there is no
        // issue or number, null is passed to the format string.
        val issueNumber =  reviewIssueViewModel.issue()?.number?.replace("#", "")
        return getString(R.string.fragment_issue_review_issue_number_format, issueNumber)
    }

    override val supportActionBarSubtitle: String? get() {
        return null
    }

    override fun thumbnailClicked(photo: Image) {
        // Maps the common Image to the app's Image model, copying only fileUrl, which is the form
        // the listener accepts.
        listener?.thumbnailSelected(com.norletix.go_app.models.image.Image(fileUrl = photo.fileUrl))
    }

    override fun buttonPressed(action: ReviewIssueHeaderViewHolder.ButtonAction) {
        // The view model decides what each header button does, and it can respond by posting to
        // showDialog.
        reviewIssueViewModel.headerButtonPressed(action)
    }

    private fun showDialog(dialogData: DialogData) {
        // Nothing is shown if the fragment is no longer attached to a context.
        context?.let { ctx ->
            val dialogBuilder = MaterialAlertDialogBuilder(ctx).apply {
                setTitle(dialogData.title?.build(context))
                setMessage(dialogData.message?.build(context))
                dialogData.positiveButton?.let {
                    setPositiveButton(it.build(context)) { _, _ ->
                        with(NetworkService(this@IssueReviewFragment.context)) {
                            // Without a connection, the positive button only dismisses the dialog
                            // and neither action runs.
                            if (hasConnection()) {
                                // The dialog key selects the action; keys other than CONFIRM and
                                // REJECT do nothing.
                                if (dialogData.key == ReviewIssueViewModel.DialogKey.CONFIRM.key) {
                                    reviewIssueViewModel.confirmIssue()
                                } else if (dialogData.key == ReviewIssueViewModel.DialogKey.REJECT.key) {
                                    reviewIssueViewModel.rejectIssue()
                                }
                            }
                        }
                    }
                }
                dialogData.negativeButton?.let {
                    // A null listener means the negative button only dismisses the dialog.
                    setNegativeButton(it.build(context), null)
                }
            }
            dialogBuilder.setOnDismissListener {
                // Runs on every dismissal, whether by a button, the back key or a tap outside, so
                // the view model hears each close.
                reviewIssueViewModel.dialogDismissed()
            }
            dialogBuilder.create()
            dialogBuilder.show()
        }
    }

}

/**
 * Argument keys are private to this file, so only the factory methods above write them.
 */
private const val ARG_ISSUE = "issue"
private const val ARG_LOCAL_ONLY = "local_only"
