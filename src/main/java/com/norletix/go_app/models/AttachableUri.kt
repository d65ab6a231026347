/*
 * Pairs an input Uri with an output Uri as a single Parcelable value.
 */
package com.norletix.go_app.models

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttachableUri(val input: Uri, val output: Uri) : Parcelable
