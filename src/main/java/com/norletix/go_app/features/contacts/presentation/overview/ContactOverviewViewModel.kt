/*
 * Builds the state for one contact's overview screen from the saved navigation arguments. It
 * fetches the contact, then its group and assigned vehicles, and exposes the result through a
 * Compose state that moves through Loading or Reloading to Success or Error. A GroupUpdated event
 * from the event bus becomes a ContactOverviewEvent that saves the contact with the new group and
 * then reloads. The view model registers on the default event bus in init and unregisters in
 * onCleared.
 */
package com.norletix.go_app.features.contacts.presentation.overview

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.extensions.sanitizeForUrl
import com.norletix.go_app.features.contacts.GroupUpdated
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.repositories.contact.ContactRepository
import com.norletix.go_app.repositories.group.GroupRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.HttpException
import timber.log.Timber
import java.net.URLDecoder
import javax.inject.Inject

class ContactOverviewViewModel @Inject constructor(
        val builder: ContactOverviewBuilder,
        val contactRepository: ContactRepository,
        val groupRepository: GroupRepository,
        val vehicleRepository: VehicleRepository,
        val sessionService: SessionService,
        val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Posted on the event bus at most once per view model, after a successful load, when the
     * "view_comments" argument is true.
     */
    data class ViewComments(val contact: Contact)

    /**
     * Holds only the id and name from saved state until getContact succeeds, then the fetched
     * contact. Group updates copy whatever this holds at the time.
     */
    private var contact: Contact
    private val preferences = getPreferences(sessionService.account)

    val state = mutableStateOf<ContactOverviewState>(ContactOverviewState.Loading())
    /**
     * Set after the first ViewComments post so that later reloads do not post it again.
     */
    private val sendToComments = mutableStateOf(false)

    init {
        val id = savedStateHandle.get<Int>("id")
        // The name arrives URL-encoded, so it is decoded as UTF-8 before sanitizeForUrl(false) is
        // applied.
        val name = savedStateHandle.get<String>("name")?.let { URLDecoder.decode(it, Charsets.UTF_8.name()) }?.sanitizeForUrl(false)

        contact = Contact(id = id, name = name)

        // With a null id, load does nothing and the state stays at its initial Loading value.
        load()

        // Register the ViewModel to receive event bus events
        EventBus.getDefault().register(this)
    }

    private fun load(reload: Boolean = false) {
        contact.id?.let { id ->
            viewModelScope.run {
                work {
                    // A reload over an existing Success keeps the old data visible as Reloading.
                    // Any other case shows Loading, built from the current contact, which holds
                    // only the id and name on the first load.
                    state.value = if (reload && state.value is ContactOverviewState.Success) {
                        ContactOverviewState.Reloading(
                                data = (state.value as ContactOverviewState.Success).data
                        )
                    } else {
                        ContactOverviewState.Loading(
                                initial = builder.build(
                                        contact = contact,
                                        preferences = preferences
                                )
                        )
                    }

                    // Group and vehicle fetch failures are logged and become null, so Success is
                    // still emitted with partial data. A contact fetch failure is logged and
                    // rethrown, so the group and vehicle fetches are skipped.
                    val contact = try {
                        contactRepository.getContact(id).also {
                            // Keeps the fetched contact so that a later group update copies its
                            // current fields rather than only the id and name.
                            this@ContactOverviewViewModel.contact = it
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "Failed to load contact details")
                        throw e
                    }

                    val group = try {
                        // A null group() skips the group lookup, so group stays null without a
                        // fetch.
                        contact?.group()?.let {
                            groupRepository.get(it)
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "Failed to load group")
                        null
                    }

                    val assignedVehicles = try {
                        contact?.let {
                            vehicleRepository.getAssignedVehicles(it)
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "Failed to load assigned vehicles")
                        null
                    }

                    state.value = ContactOverviewState.Success(
                            data = builder.build(
                                    contact = contact,
                                    preferences = preferences,
                                    group = group,
                                    assignedVehicles = assignedVehicles
                            )
                    )

                    // Requires a non-null contact, the argument set to true, and no earlier post.
                    if (contact != null && savedStateHandle.get<Boolean>("view_comments") == true && !sendToComments.value) {
                        EventBus.getDefault().post(ViewComments(contact = contact))
                        sendToComments.value = true
                    }
                }
                // Reached by contact fetch failures and errors outside the per-fetch try blocks. The error body is null
                // unless the failure is an HttpException.
                onError { throwable ->
                    state.value = ContactOverviewState.Error(
                            (throwable as? HttpException)?.response()?.errorBody()
                    )
                }
            }
        }
    }

    private fun save(contact: Contact) {
        viewModelScope.run {
            work {
                contactRepository.saveContact(false, contact)
                // Reloads after a successful save. Because the state is usually Success at that
                // point, the screen shows Reloading with the old data.
                load(reload = true)
            }
            // A failed save replaces any shown data with Error, just as a failed load does.
            onError { throwable ->
                state.value = ContactOverviewState.Error(
                        (throwable as? HttpException)?.response()?.errorBody()
                )
            }
        }
    }

    @Subscribe
    fun handleEventBus(event: GroupUpdated) {
        // Goes through onEvent so that bus updates follow the same path as UI events.
        onEvent(
                event = ContactOverviewEvent.GroupUpdated(
                        id = event.id,
                        name = event.name
                )
        )
    }

    override fun onCleared() {
        super.onCleared()

        // Unregister the ViewModel from receiving event bus events
        EventBus.getDefault().unregister(this)
    }

    fun onEvent(event: ContactOverviewEvent) {
        when (event) {
            ContactOverviewEvent.Reload -> {
                load(reload = true)
            }

            is ContactOverviewEvent.GroupUpdated -> {
                // The new group id and name go onto a copy of the current contact, and the whole
                // contact is saved.
                save(
                        contact = contact.copy(
                                groupId = event.id,
                                groupName = event.name
                        )
                )
            }
        }
    }
}
