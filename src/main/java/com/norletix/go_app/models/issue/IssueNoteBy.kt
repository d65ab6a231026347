/*
 * Parcelable holder of a nullable id and a nullable Contact.
 */
package com.norletix.go_app.models.issue

import android.os.Parcelable
import com.norletix.go_app.models.contact.Contact
import kotlinx.parcelize.Parcelize

@Parcelize
data class IssueNoteBy(
    val id: Int?,
    val contact: Contact?
) : Parcelable
