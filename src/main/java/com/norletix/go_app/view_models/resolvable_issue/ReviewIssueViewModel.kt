/*
 * Drives the issue review screen. The issue and a local-only flag come from saved state, the
 * issue's activity is fetched and built into list rows, and header buttons open confirm or reject
 * dialogs. Confirming or rejecting sets an IssueResolution, and the timestamp slot that is filled
 * marks the choice. resolvingIssue then returns that resolution directly for local issues or sends
 * it through the repository, but only while it is observed, because switchMap runs only then.
 */
package com.norletix.go_app.view_models.resolvable_issue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.issues_old.detail.ReviewIssueHeaderViewHolder
import com.norletix.go_app.features.issues_old.review.IssueReviewBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.DialogData
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.Text
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.issue_resolution.IssueResolution
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.repositories.issue_resolution.IssueResolutionRepository
import com.norletix.go_app.views.list.form.ListData

import java.util.Date
import javax.inject.Inject

class ReviewIssueViewModel @Inject constructor(
    builder: IssueReviewBuilder,
    issueRepository: IssueRepository,
    issueResolutionRepository: IssueResolutionRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing key yields false, because get returns null and only an exact true passes the
     * comparison.
     */
    private val isLocal: Boolean = savedStateHandle.get<Boolean>("local_only") == true

    internal val issue: Issue? = savedStateHandle.get<Issue>("issue")

    /**
     * Seeded with the issue id, so the details load once on first observation; a null issue gives
     * a null id.
     */
    private val loadDetails: MutableLiveData<Int?> = MutableLiveData(issue?.id)

    val resolvableIssueDetails: LiveData<NetworkState<List<ListData>>> = loadDetails.switchMap { issueID ->
        makeSafeApiRequest {
            // The activity is stored on the issue before build so the built rows include it, and
            // the outcome is delivered as NetworkState.
            issue?.activity = issueRepository.getIssueActivity(issueID)
            builder.build(issue)
        }
    }

    private val issueResolution: MutableLiveData<IssueResolution> = MutableLiveData()

    // Local-only issues are resolved without a server request
    val resolvingIssue: LiveData<NetworkState<IssueResolution>> = issueResolution.switchMap { issueResolution ->
        if (isLocal) {
            // Emits Success at once with the same resolution, so observers handle local and server
            // results alike.
            MutableLiveData<NetworkState<IssueResolution>>(NetworkState.Success(issueResolution))
        } else {
            // Each new value set by confirmIssue or rejectIssue starts a fresh create request.
            issueResolutionRepository.create(issueResolution!!)
        }
    }

    /**
     * dialogDismissed clears this to null, so observers receive a null value after a dismissal.
     */
    private val dialogData = MutableLiveData<Event<DialogData>>()

    val showDialog: LiveData<Event<DialogData>> = dialogData

    private fun showConfirmDialog() {
        dialogData.value = Event(
            DialogData(
                DialogKey.CONFIRM.key,
                Text(Text.Action.RESOURCE_FIRST, R.string.fragment_issue_review_confirm_resolution),
                Text(Text.Action.RESOURCE_FIRST, R.string.fragment_issue_review_confirm_resolution_prompt),
                Text(Text.Action.RESOURCE_FIRST, R.string.confirm_plain_text),
                Text(Text.Action.RESOURCE_FIRST, R.string.cancel_plain_text)
            )
        )
    }

    private fun showRejectDialog() {
        dialogData.value = Event(
            DialogData(
                DialogKey.REJECT.key,
                Text(Text.Action.RESOURCE_FIRST, R.string.fragment_issue_review_reject_resolution),
                Text(Text.Action.RESOURCE_FIRST, R.string.fragment_issue_review_reject_resolution_prompt),
                Text(Text.Action.RESOURCE_FIRST, R.string.reject_plain_text),
                Text(Text.Action.RESOURCE_FIRST, R.string.cancel_plain_text)
            )
        )
    }

    fun issue(): Issue? = issue

    fun dialogDismissed() {
        dialogData.value = null
    }

    /**
     * Only CONFIRM and REJECT open a dialog; any other action is ignored.
     */
    fun headerButtonPressed(buttonAction: ReviewIssueHeaderViewHolder.ButtonAction) {
        when (buttonAction) {
            ReviewIssueHeaderViewHolder.ButtonAction.CONFIRM -> showConfirmDialog()
            ReviewIssueHeaderViewHolder.ButtonAction.REJECT -> showRejectDialog()
            else -> {}
        }
    }

    /**
     * A confirmation puts the server timestamp in the first slot, while rejectIssue uses the fifth
     * slot and both leave the other slots null.
     */
    fun confirmIssue() {
        issueResolution.value = IssueResolution(
            Date().formatToServerTimestamp(),
            null,
            issue?.id,
            null,
            null,
            null
        )
    }

    fun rejectIssue() {
        issueResolution.value = IssueResolution(
            null,
            null,
            issue?.id,
            null,
            Date().formatToServerTimestamp(),
            null
        )
    }

    /**
     * The key string is passed in DialogData to identify which of the two dialogs was shown.
     */
    enum class DialogKey(val key: String) {
        CONFIRM("confirm"),
        REJECT("reject")
    }
}
