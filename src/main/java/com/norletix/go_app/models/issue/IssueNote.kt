/*
 * Pairs optional note text with the action it goes with, close or resolve.
 */
package com.norletix.go_app.models.issue

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IssueNote(
    val action: Action,
    val note: String?
) : Parcelable {

    @Parcelize
    enum class Action : Parcelable {
        CLOSE,
        RESOLVE;
    }
}
