/*
 * Routes comment-screen navigation events to UI actions on the hosting activity. The interface's
 * only method defaults to a no-op, and DefaultCommentsEventHandler supplies the behaviour, acting
 * only when the given context is a TabActivity. It toggles the bottom navigation, opens http links
 * in a Chrome custom tab, and unwraps contact overview events. Those events either open a group
 * picker whose choice is broadcast over EventBus, hand off to email, phone or map helpers, or
 * navigate through the nav_host_fragment controller to documents, vehicle, photos or contact
 * details.
 */
package com.norletix.go_app.features.comments

import android.app.Activity
import android.content.Context
import androidx.navigation.findNavController
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.ui.navigation.BottomNavController
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.extensions.callPhoneNumber
import com.norletix.go_app.extensions.canCreateImage
import com.norletix.go_app.extensions.canDestroyImage
import com.norletix.go_app.extensions.email
import com.norletix.go_app.extensions.findActivity
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.showChromeCustomTab
import com.norletix.go_app.extensions.showMap
import com.norletix.go_app.features.contacts.ContactNavEvent
import com.norletix.go_app.features.contacts.GroupUpdated
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.group.SelectGroupDialogFragment
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Implementations may override just this one method; the default body ignores every event.
 */
interface CommentsEventHandler {
    fun handleCommentEvent(event: CommentsNavEvent, context: Context) {}

    class DefaultCommentsEventHandler : CommentsEventHandler {
        override fun handleCommentEvent(event: CommentsNavEvent, context: Context) {
            // Any context that is not a TabActivity makes the whole handler a no-op. Inside, each
            // event type has its own if, and the casts to BottomNavController and Activity below
            // need TabActivity to be both, or they throw.
            if (context is TabActivity) {
                if (event is CommentsNavEvent.ShowHideBottomNav) {
                    // Only the branch that calls showBottomNav also hides the keyboard.
                    if (event.show) {
                        (context as BottomNavController).hideBottomNav()
                    } else {
                        (context as BottomNavController).showBottomNav()
                        (context as Activity).hideKeyboard()
                    }
                }

                // An https URL passes the prefix check, while a mailto or tel URL, or an empty
                // one, is ignored without feedback.
                if (event is CommentsNavEvent.LinkClicked && event.url.isNotEmpty() &&
                    event.url.startsWith("http")) {
                    context.showChromeCustomTab(event.url)
                }

                if (event is CommentsNavEvent.ContactsOverviewEvent) {
                    // Each ContactNavEvent subtype maps to one action; subtypes not listed fall
                    // into the empty else and are ignored.
                    when (event.overviewEvent) {
                        is ContactNavEvent.ShowSelectGroup -> {
                            // Builds a single-choice group dialog with name search, sorted by name
                            // and limited to groups updatable for Contact. The current group, if
                            // any, is passed as the preselection, otherwise null.
                            SelectGroupDialogFragment.newInstance(
                                R.string.fragment_vehicle_overview_update_group,
                                "",
                                event.overviewEvent.group?.let { arrayListOf(it as Selectable) },
                                Searchable.Query.SEARCHABLE_BY_NAME,
                                false,
                                arrayListOf(
                                    Searchable.QueryMap(Searchable.Query.SORT, "name"),
                                    Searchable.QueryMap(Searchable.Query.UPDATABLE_TYPE, "Contact"),
                                ),
                                object : SingleSelectableItemListener {
                                    override fun onItemSelected(key: String, selectedItem: Selectable?) {
                                        // A null selection or a non-Group item posts nothing; a
                                        // Group posts its id and name as GroupUpdated on the
                                        // default EventBus.
                                        if (selectedItem is Group) {
                                            EventBus.getDefault().post(GroupUpdated(selectedItem.id, selectedItem.name))
                                        }
                                    }
                                }
                            ).show((context as TabActivity).supportFragmentManager, "SelectedGroupDialog")
                        }
                        is ContactNavEvent.ShowEmail -> {
                            // Email, phone and map actions are delegated to Context extension
                            // helpers with the event's fields.
                            context.email(event.overviewEvent.email)
                        }
                        is ContactNavEvent.ShowPhone -> {
                            context.callPhoneNumber(event.overviewEvent.phoneNumber)
                        }
                        is ContactNavEvent.ShowAddress -> {
                            context.showMap(event.overviewEvent.address, event.overviewEvent.name)
                        }
                        is ContactNavEvent.ShowDocuments -> {
                            // Navigation failures, such as an activity without nav_host_fragment,
                            // are caught as Exception and logged instead of propagating.
                            try {
                                // The update menu is offered only when the contact grants update
                                // permission for PermissionTypes.CONTACT.
                                val showUpdateMenu = event.overviewEvent.contact.canUpdate(PermissionTypes.CONTACT)
                                val directions =
                                    NavGraphDirections.actionGlobalViewRemoteDocuments(showUpdateMenu)
                                val activity = context.findActivity()
                                val navController = activity.findNavController(R.id.nav_host_fragment)
                                navController.safeNavigate(directions)
                                // The action bar is shown after navigating; the safe call skips an
                                // activity without one.
                                activity.supportActionBar?.show()
                            } catch (ex: Exception) {
                                Timber.e(ex, "Error showing document")
                            }
                        }
                        is ContactNavEvent.ShowVehicle -> {
                            try {
                                val activity = context.findActivity()
                                // The vehicle id and name go straight into the destination
                                // arguments.
                                val vehicleId: Int = event.overviewEvent.id
                                val directions = NavGraphDirections.actionGlobalViewVehicleOverview(vehicleId, event.overviewEvent.name)
                                val navController = activity.findNavController(R.id.nav_host_fragment)
                                navController.safeNavigate(directions)
                                activity.supportActionBar?.show()
                            } catch (ex: Exception) {
                                Timber.e(ex, "Error showing vehicle")
                            }
                        }
                        is ContactNavEvent.ShowPhotos -> {
                            try {
                                val contact: Contact = event.overviewEvent.contact
                                // Photo destinations get three flags: create and destroy image
                                // rights from the contact, then the same CONTACT update check used
                                // for documents.
                                val showUpdateMenu = contact.canUpdate(PermissionTypes.CONTACT)
                                val directions =
                                    NavGraphDirections.actionGlobalViewRemotePhotos(
                                        contact.canCreateImage(),
                                        contact.canDestroyImage(),
                                        showUpdateMenu,
                                    )
                                val activity = context.findActivity()
                                val navController = activity.findNavController(R.id.nav_host_fragment)
                                navController.safeNavigate(directions)
                                activity.supportActionBar?.show()
                            } catch (ex: Exception) {
                                Timber.e(ex, "Error showing photos")
                            }
                        }
                        is ContactNavEvent.ShowAllDetails -> {
                            try {
                                // A null id skips navigation entirely; an exception from the
                                // conversion or from navigating is logged by the catch below.
                                val contactId: Int? = event.overviewEvent.contact.id?.toInt()
                                contactId?.let {
                                    val directions = NavGraphDirections.actionGlobalViewContactDetails(
                                        contactId,
                                        event.overviewEvent.contact.name,
                                        false,
                                        true,
                                    )
                                    // Unlike the documents, vehicle and photos branches, this one
                                    // leaves the action bar as it is.
                                    val navController = context.findActivity().findNavController(R.id.nav_host_fragment)
                                    navController.safeNavigate(directions)
                                }
                            } catch (ex: Exception) {
                                Timber.e(ex, "Error showing contact details")
                            }
                        }
                        is ContactNavEvent.DismissKeyboard -> {
                            (context as Activity).hideKeyboard()
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
