/*
 * Defines a closed set of comment-feature events: data classes carry a payload, while singleton
 * objects stand for events that need none. Since the hierarchy is sealed, a `when` over it can be
 * exhaustive, so any new subtype must be handled there.
 */
package com.norletix.go_app.features.comments

import com.norletix.go_app.features.contacts.ContactNavEvent
import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.models.mention_comment.RichContentContact
import com.norletix.go_app.models.mention_contact.MentionableContact
import com.norletix.go_app.views.compose.richtext.RichTextEditorValue

sealed class CommentsEvent {

    data class MentionChanged(val mention: String) : CommentsEvent()
    /**
     * Wraps a ContactNavEvent, so contact navigation can travel through this same event type.
     */
    data class ContactsOverviewEvent(val overviewEvent: ContactNavEvent) : CommentsEvent()
    data class InsertMentionCompleted(val mentionableContact: MentionableContact) : CommentsEvent()
    /**
     * Several events from here on carry a RichTextEditorValue, so the editor content travels with
     * the action itself.
     */
    data class ContactOverviewDismissed(val value: RichTextEditorValue) : CommentsEvent()
    data class RichContentStateChanged(val value: RichTextEditorValue) : CommentsEvent()
    /**
     * A singleton object, since cancelling carries no data; Refresh and LocalCommentsUpdated work
     * the same way.
     */
    object MenuEditCancelClicked : CommentsEvent()
    data class MenuEditClicked(val value: RichTextEditorValue) : CommentsEvent()
    data class MenuDeleteClicked(val value: RichTextEditorValue) : CommentsEvent()
    data class MenuDismissed(val value: RichTextEditorValue) : CommentsEvent()
    data class SaveComment(val value: RichTextEditorValue) : CommentsEvent()
    data class CommentMenuClicked(val comment: Comment) : CommentsEvent()
    object Refresh : CommentsEvent()
    data class LinkClicked(val url: String) : CommentsEvent()
    data class MentionedContactClicked(val contact: RichContentContact) : CommentsEvent()
    data class CommentUpdated(val input: String, val position: Int) : CommentsEvent()
    data class ShowHideTabBar(val show: Boolean) : CommentsEvent()
    object LocalCommentsUpdated : CommentsEvent()
    data class UpdatedFromAttachable(val localComments: List<Comment>) : CommentsEvent()
}
