/*
 * Holds the issue actions a user may take, as flags passed between Android components.
 */
package com.norletix.go_app.features.issues.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and every flag defaults to false, so a no-argument
 * instance allows nothing.
 */
@Parcelize
data class IssuePermissions(
    val canEdit: Boolean = false,
    val canDelete: Boolean = false,
    val canCreateServiceEntry: Boolean = false,
    val canCreateWorkOrder: Boolean = false,
    val canCreatePhoto: Boolean = false,
    val canDeletePhoto: Boolean = false,
    val canReadDocuments: Boolean = false,
    val canEditDocuments: Boolean = false,
) : Parcelable
