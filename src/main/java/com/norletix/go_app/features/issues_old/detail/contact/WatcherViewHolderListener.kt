/*
 * Callback a watcher row uses to report which Contact was tapped.
 */
package com.norletix.go_app.features.issues_old.detail.contact

import com.norletix.go_app.models.contact.Contact

interface WatcherViewHolderListener {
    fun onWatcherSelected(contact: Contact)
}
