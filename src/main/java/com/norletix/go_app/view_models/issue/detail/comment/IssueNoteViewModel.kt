/*
 * Collects one multi-line note for closing or resolving an issue, with the action read from saved
 * state and falling back to CLOSE. Each noteSaved call stores the text and pushes it into
 * refreshForm, and formData maps that into a one-item form list whose title, required flag and
 * error message depend on the action and on showError. saveNote either emits the finished
 * IssueNote as a one-shot event or, for RESOLVE with no text, turns on the error, rebuilds the
 * form and emits an empty-note event.
 */
package com.norletix.go_app.view_models.issue.detail.comment

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.issue.IssueNote
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class IssueNoteViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    savedStateHandle: SavedStateHandle,
    customFieldRepository: CustomFieldRepository
) : ListDataFormViewModel(customFieldRepository) {

    val action: IssueNote.Action =
        savedStateHandle["action"] ?: IssueNote.Action.CLOSE

    private var issueNote: String? = null

    private var showError: Boolean = false

    override val isNewEntry: Boolean = true

    private val refreshForm = MutableLiveData(issueNote)

    /**
     * Rebuilt on every refreshForm change, and the mapper also reads showError, so showError has
     * to be set before refreshForm is assigned, which is the order noteSaved and saveNote follow.
     */
    val formData: LiveData<List<ListData>> = refreshForm.map {
        val title = when (action) {
            IssueNote.Action.CLOSE -> {
                UiText.StringResource(R.string.fragment_issue_note_note_optional)
            }
            else -> {
                UiText.StringResource(R.string.fragment_issue_note_note)
            }
        }
        // Only RESOLVE marks the field required, while every action other than CLOSE gets the
        // non-optional title.
        val isRequired = action == IssueNote.Action.RESOLVE
        val message = if (showError) {
            UiText.StringResource(R.string.fragment_issue_note_note_required)
        } else {
            null
        }
        listOf(
            FormViewHolder.Model(
                key = "",
                type = FormViewHolder.ValueType.MULTI_LINE_TEXT,
                title = title,
                message = message,
                isRequired = isRequired,
                value = it,
                maxLines = 6
            )
        )
    }

    private val saveIssueNote = MutableLiveData<SingularEvent<IssueNote>>()
    val issueNoteSaved: LiveData<SingularEvent<IssueNote>> = saveIssueNote

    private val emptyNote = MutableLiveData<SingularEvent<Unit>>()
    val showEmptyNoteError: LiveData<SingularEvent<Unit>> = emptyNote

    fun actionBarTitle(): Int {
        return when (action) {
            IssueNote.Action.CLOSE -> R.string.fragment_issue_note_close_issue
            else -> R.string.fragment_issue_note_resolve_issue
        }
    }

    fun noteSaved(note: String) {
        didEditForm = true
        issueNote = note
        // The error is cleared only once text exists, so clearing the field back to empty leaves a
        // shown error in place until the next save attempt.
        if (note.isNotEmpty()) showError = false
        refreshForm.value = note
    }

    fun saveNote() {
        // A never-edited (null) note and an empty one both block RESOLVE, while CLOSE or any other
        // action saves even when the note is null.
        if (action == IssueNote.Action.RESOLVE && issueNote.isNullOrEmpty()) {
            showError = true
            refreshForm.value = issueNote
            emptyNote.value = SingularEvent(Unit)
        } else {
            saveIssueNote.value = SingularEvent(IssueNote(action, issueNote))
        }
    }

}
