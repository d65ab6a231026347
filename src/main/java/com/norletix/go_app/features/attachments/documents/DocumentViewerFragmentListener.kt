/*
 * Lets a listener launch an intent for a given Uri and type.
 */
package com.norletix.go_app.features.attachments.documents

import android.net.Uri

interface DocumentViewerFragmentListener {
    fun launchIntent(uri: Uri, type: String)
}
