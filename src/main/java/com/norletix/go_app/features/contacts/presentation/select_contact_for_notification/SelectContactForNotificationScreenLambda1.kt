/*
 * Holds a composable that draws the contact selection content from a fixed, in-memory state
 * instead of live data. The state wraps three hard-coded contacts in one PagingData, built from a
 * list and emitted once by flowOf, together with a set of selected ids. The state goes to
 * SelectContactScreenContent along with an empty lambda, so invoking that lambda does nothing
 * here.
 */
package com.norletix.go_app.features.contacts.presentation.select_contact_for_notification

import androidx.compose.runtime.Composable
import androidx.paging.PagingData

import com.norletix.go_app.models.contact.Contact

import kotlinx.coroutines.flow.flowOf

/**
 * The three contacts have ids 1, 2 and 3 and differ in group name and reminder settings. Only the
 * first sets a defaultVehicleId and turns all four ScheduledAtReminderNotificationSettings flags
 * on; the other two turn them all off. Only the third passes selected explicitly.
 * selectedContactIds holds 1, which is the first contact's id. Keep the ids unique and update this
 * set when they change, so it still refers to the intended contact.
 */
internal object SelectContactForNotificationScreenLambda1 {

    // Sample content: three contacts, the first one selected.
    val lambda1: @Composable () -> Unit = {
        val state = SelectContactForNotificationScreenContract.State(
            contacts = flowOf(
                PagingData.from(
                    listOf(
                        Contact(
                            defaultVehicleId = 1,
                            email = "contact@mail.example",
                            firstName = "John",
                            fullName = "John Doe",
                            groupName = "Marketing Marketing",
                            id = 1,
                            lastName = "Doe",
                            name = "John Doe",
                            scheduledAtReminderNotificationSettings = Contact.ScheduledAtReminderNotificationSettings(
                                true,
                                true,
                                true,
                                true
                            )
                        ),
                        Contact(
                            email = "contact@mail.example",
                            firstName = "John",
                            fullName = "John Doe",
                            groupName = "Marketing",
                            id = 2,
                            lastName = "Doe",
                            name = "John Doe",
                            scheduledAtReminderNotificationSettings = Contact.ScheduledAtReminderNotificationSettings(
                                false,
                                false,
                                false,
                                false
                            )
                        ),
                        Contact(
                            email = "contact@mail.example",
                            firstName = "John",
                            fullName = "John Doe",
                            groupName = "Marketing",
                            id = 3,
                            lastName = "Doe",
                            name = "John Doe",
                            selected = false,
                            scheduledAtReminderNotificationSettings = Contact.ScheduledAtReminderNotificationSettings(
                                false,
                                false,
                                false,
                                false
                            )
                        )
                    )
                )
            ),
            selectedContactIds = setOf(1)
        )
        SelectContactScreenContent(state, {})
    }
}
