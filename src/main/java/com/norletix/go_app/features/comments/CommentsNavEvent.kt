/*
 * Defines the closed set of navigation events the comments screen can emit, so a when over
 * CommentsNavEvent can cover every case without an else branch.
 */
package com.norletix.go_app.features.comments

import com.norletix.go_app.features.contacts.ContactNavEvent

sealed class CommentsNavEvent {
    data class ShowHideBottomNav(
        val show: Boolean,
    ) : CommentsNavEvent()

    data class LinkClicked(
        val url: String,
    ) : CommentsNavEvent()

    data class ContactsOverviewEvent(
        val overviewEvent: ContactNavEvent,
    ) : CommentsNavEvent()
}
