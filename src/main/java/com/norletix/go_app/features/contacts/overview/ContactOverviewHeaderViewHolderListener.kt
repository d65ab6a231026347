/*
 * Receives the tapped group name, possibly null, from the contact header.
 */
package com.norletix.go_app.features.contacts.overview

interface ContactOverviewHeaderViewHolderListener {
    fun groupSelected(groupName: String?)
}
