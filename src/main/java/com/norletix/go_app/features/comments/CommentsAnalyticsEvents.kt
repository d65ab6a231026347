/*
 * Names analytics events for the comments feature, covering list, menu, edit, mention, translation
 * and link actions, plus None.
 */
package com.norletix.go_app.features.comments

enum class CommentsAnalyticsEvents {
    ListOpened,
    MenuClicked,
    MenuClickedEdit,
    Deleted,
    Edited,
    MentionClicked,
    MentionAdded,
    ContactOverviewEvent,
    Saved,
    LocalChanged,
    LocalSaved,
    Translate,
    Original,
    LinkClicked,
    ListRefresh,
    None
}
