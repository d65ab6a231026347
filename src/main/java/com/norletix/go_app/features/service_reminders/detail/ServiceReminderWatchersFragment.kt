/*
 * Shows the watchers of a service reminder on the shared watchers screen, taking its messages and
 * action-bar subtitle from the view model's watchableNumber. Choosing a watcher opens that
 * contact, loading starts once the view exists, and a change in watch state reloads the list.
 */
package com.norletix.go_app.features.service_reminders.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.WatchersFragment
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.features.service_reminders.ServiceRemindersActivity
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.service_reminder.ServiceReminder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ServiceReminderWatchersFragment :
    Hilt_ServiceReminderWatchersFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the watcher list lives as long as the fragment.
     */
    override val listViewModel: ServiceReminderWatchersViewModel by viewModels()

    override val successfulWatchMessage: String get() {
        return getString(
            R.string.fragment_service_reminder_watchers_watch_successful, listViewModel.watchableNumber
        )
    }

    override val successfulUnwatchMessage: String get() {
        return getString(
            R.string.fragment_service_reminder_watchers_unwatch_successful, listViewModel.watchableNumber
        )
    }

    override val supportActionBarSubtitle: String get() {
        // A null number gives an empty subtitle.
        return listViewModel.watchableNumber ?: ""
    }

    override fun onWatcherSelected(contact: Contact) {
        // Contacts without an id are ignored, so tapping them does nothing.
        contact.id?.let {
            // ServiceRemindersActivity (no nav graph) opens the contact in its Activity.
            if (activity is ServiceRemindersActivity) { startActivity(ContactsActivity.newIntentOverview(requireContext(), contact)); return }
            // Inside the nav graph, a global action opens the contact overview, with the id
            // narrowed by toInt.
            findNavController().safeNavigate(
                NavGraphDirections.actionGlobalViewContactOverview(it.toInt(), contact.name)
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        loadWatchers()
    }

    /**
     * Reloads the list so it shows the new watch state.
     */
    override fun isWatchedUpdated() {
        listViewModel.loadWatchers()
    }
}
