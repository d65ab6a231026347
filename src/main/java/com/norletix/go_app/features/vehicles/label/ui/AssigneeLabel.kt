/*
 * Label for an assignee: a name plus avatar URL, leaving the base color null.
 */
package com.norletix.go_app.features.vehicles.label.ui

data class AssigneeLabel(
    override val name: String,
    val avatarUrl: String,
) : Label(name)
