/*
 * Sets out the comments screen's contract as a single interface: the screen sends Event values in,
 * reads one immutable State, and receives Effect values through a separate channel. The interface
 * joins UnidirectionalViewModel, typed by State and Event, with ViewModelWithEffect, typed by
 * Effect, so an implementing view model must serve both at once. Comments and mention candidates
 * reach State as paging flows, and the rich-text editor's current value travels on many of the
 * events.
 */
package com.norletix.go_app.features.comments

import androidx.paging.PagingData
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.MentionableContact
import com.norletix.go.common.model.RichContentContact
import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.contacts.ContactNavEvent
import com.norletix.go_app.features.contacts.presentation.overview.ContactOverviewState
import com.norletix.go_app.views.compose.richtext.RichTextEditorValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

interface CommentsScreenContract :
    UnidirectionalViewModel<CommentsScreenContract.State, CommentsScreenContract.Event>,
    ViewModelWithEffect<CommentsScreenContract.Effect> {
    /**
     * Inputs from the screen. The menu, dismissal, save and overview-dismissal events each carry
     * the editor's RichTextEditorValue from that moment, so the handler gets the text along with
     * the action.
     */
    sealed class Event {
        data object MenuEditCancelClicked : Event()
        data class TranslateComment(val comment: CommentUiModel) : Event()
        data class ShowOriginalComment(val comment: CommentUiModel) : Event()
        data class MenuDismissed(val value: RichTextEditorValue) : Event()
        data class MenuEditClicked(val value: RichTextEditorValue) : Event()
        data class MenuDeleteClicked(val value: RichTextEditorValue) : Event()
        data class MentionChanged(val mention: String) : Event()
        data class InsertMentionCompleted(val mentionableContact: MentionableContact) : Event()
        data class RichContentStateChanged(val value: RichTextEditorValue): Event()
        data class SaveComment(val value: RichTextEditorValue) : Event()
        /**
         * Has an Effect of the same name and payload, as do ShowHideTabBar and
         * ContactsOverviewEvent.
         */
        data class LinkClicked(val url: String) : Event()
        data object Refresh: Event()
        data object LocalCommentsUpdated : Event()
        data class MentionedContactClicked(val contact: RichContentContact) : Event()
        data class CommentUpdated(val input: String, val position: Int): Event()
        data class CommentMenuClicked(val comment: Comment): Event()
        data class ShowHideTabBar(val show: Boolean) : Event()
        data class ContactsOverviewEvent(val overviewEvent: ContactNavEvent) : Event()
        data class ContactOverviewDismissed(val value: RichTextEditorValue): Event()
    }

    /**
     * rteLoadDelay and translationsEnabled have no defaults, so every State construction must
     * supply them. All other fields have defaults: isLoading starts true, items starts as a flow
     * emitting one empty page, and mentionableContacts, editingComment and commentMenu start null.
     */
    data class State(
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val isNoConnection: Boolean = false,
        val sessionUserId: Int? = null,
        val isNonMentionable: Boolean = false,
        val assetModel: AssetInfoBoxModel? = null,
        val mentionableContacts: Flow<PagingData<MentionableContact>>? = null,
        val mentions: MutableList<String> = arrayListOf(),
        val localMode: Boolean = false,
        val localItems: List<CommentUiModel> = emptyList(),
        val items: Flow<PagingData<CommentUiModel>> = flowOf(PagingData.empty()),        val contactOverviewState: ContactOverviewState? = null,
        val commentMenu: CommentMenu? = null,
        val editingComment: CommentUiModel? = null,
        val canCreate: Boolean = false,
        val saved: Boolean = false,
        val errorSaving: Boolean = false,
        val focusKeyboard: Boolean = false,
        val richTextState: RichTextEditorValue = RichTextEditorValue(),
        val rteLoadDelay: Long,
        val translationsEnabled: Boolean,
        val scrollToBottom: Boolean = false,
        val scrollToTop: Boolean = false,
    )

    /**
     * Outputs kept apart from State. ShowSprigSurvey is the only case that carries no data.
     */
    sealed class Effect {
        data class ShowErrorMessage(val message: UiText) : Effect()
        data class LinkClicked(val url: String): Effect()
        data class ShowHideTabBar(val show: Boolean): Effect()
        data object ShowSprigSurvey: Effect()
        data class ContactsOverviewEvent(val overviewEvent: ContactNavEvent) : Effect()
    }
}
