/*
 * Issue tallies exposed through Counts and parcelable; every tally is nullable and defaults to
 * null.
 */
package com.norletix.go_app.models.issue

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.norletix.go_app.models.Counts
import kotlinx.parcelize.Parcelize

@Parcelize
data class IssueCounts(
    override val assigned: Int? = null,
    @SerializedName("my") override val mine: Int? = null,
    override val unassigned: Int? = null,
    override val watching: Int? = null,
) : Counts, Parcelable
