/*
 * Hosts the contacts screens in one of two modes, chosen by an intent extra: a list that pushes a
 * contact overview when a contact is picked, or a standalone overview of a single contact.
 * onCreate reads the mode, creates the activity-scoped ContactViewModel and subscribes to its
 * events before calling the superclass. createFragment picks the starting fragment for the mode.
 * Fragments report user actions through the shared view model, and each observer turns an event
 * into an added fragment or a new activity. The companion builds the intents that carry the mode
 * and, for the overview mode, the contact.
 */
package com.norletix.go_app.features.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.norletix.go_app.BaseFragment
import com.norletix.go_app.R
import com.norletix.go_app.features.attachments.comments.list.remote.RemoteCommentListFragment
import com.norletix.go_app.features.attachments.documents.DocumentsActivity
import com.norletix.go_app.features.contacts.detail.ContactDetailFragment
import com.norletix.go_app.features.contacts.form.ContactFormFragment
import com.norletix.go_app.features.contacts.list.ContactListFragment
import com.norletix.go_app.features.contacts.overview.ContactOverviewFragment
import com.norletix.go_app.features.root.RootActivity
import com.norletix.go_app.features.vehicles.overview.VehicleOverviewActivity
import com.norletix.go.common.model.Attachable
import com.norletix.go_app.models.contact.Contact
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.contacts.ContactViewModel
import com.norletix.go_app.views.form.FormFragmentListener
import com.norletix.go_app.extensions.addFragment

class ContactsActivity : RootActivity(), FormFragmentListener {

    /**
     * The two start modes; the chosen value travels in the intent as a Serializable extra.
     */
    enum class State {
        LISTING,
        OVERVIEW
    }

    override var selectedMenuItemId: Int = R.id.menu_side_navigation_contacts

    private lateinit var initialState: State

    private lateinit var sharedViewModel: ContactViewModel

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity must be started with an intent from the companion builders; if the extra is
        // missing, the cast of null to State throws.
        initialState = intent.getSerializableExtra("com.norletix.go_app.state") as State
        // In overview mode the drawer is hidden and the activity is not marked as root; both flags
        // are set before super.onCreate runs.
        if (initialState == State.OVERVIEW) {
            showDrawerLayout = false
            isRoot = false
        }

        // The view model and its observers are set up before super.onCreate, so they exist before
        // any fragment is created.
        initializeViewModels()
        setupObservers()

        super.onCreate(savedInstanceState)
    }
    // endregion Lifecycle

    // region Initializers
    private fun initializeViewModels() {
        val viewModelFactory = BaseViewModelFactory { ContactViewModel() }

        // Scoping to the activity keeps one ContactViewModel across configuration changes; the
        // factory lambda runs only when no instance exists yet.
        sharedViewModel = ViewModelProvider(this, viewModelFactory).get(ContactViewModel::class.java)
    }
    // endregion Initializers

    // region Abstract Methods
    override fun createFragment(): BaseFragment {
        return when (initialState) {
            State.LISTING -> ContactListFragment.newInstance()
            State.OVERVIEW -> {
                // The !! throws if the contact extra is absent; newIntentOverview always adds it
                // next to the OVERVIEW state.
                val contact = intent.getParcelableExtra<Contact>("com.norletix.go_app.contact")!!
                ContactOverviewFragment.newInstance(contact)
            }
        }
    }

    override fun updateViews(attachable: Attachable, resultCode: Int) {}
    // endregion Abstract Methods

    // region Observers
    private fun setupObservers() {
        sharedViewModel.contactSelected.observe(this, Observer { contact: Contact ->
            if (initialState == State.LISTING) {
                val fragment = ContactOverviewFragment.newInstance(contact)
                addFragment(fragment)
            }
        })

        sharedViewModel.vehicleSelected.observe(this, Observer { vehicle: Vehicle ->
            val intent = VehicleOverviewActivity.newIntent(this, vehicle)
            startActivity(intent)
        })

        // The contact may be null and is handed to the form fragment unchanged.
        sharedViewModel.showForm.observe(this, Observer { contact: Contact? ->
            val fragment = ContactFormFragment.newInstance(contact)
            addFragment(fragment)
        })

        sharedViewModel.viewDetailsSelected.observe(this, Observer { contact: Contact ->
            val fragment = ContactDetailFragment.newInstance(contact)
            addFragment(fragment)
        })

        sharedViewModel.viewCommentsSelected.observe(this, Observer { attachable: Attachable ->
            sharedCommentViewModel.attachableSelected(attachable)
            addFragment(RemoteCommentListFragment.newInstance())
        })

        sharedViewModel.viewDocumentsSelected.observe(this, Observer { attachable: Attachable ->
            viewDocuments(attachable, null)
        })

        sharedViewModel.viewPhotosSelected.observe(this, Observer { attachable: Attachable ->
            viewPhotos(attachable, null)
        })
    }
    // endregion Observers

    override fun viewDocuments(attachable: Attachable, vehicle: Vehicle?) {
        // Nothing opens when the attachable has no id. The cast to Contact throws if any other
        // Attachable type reaches this method.
        attachable.attachableId()?.let {
            val intent = DocumentsActivity.newIntent(
                    this,
                    attachable,
                    vehicle?.name,
                    false,
                    (attachable as Contact).canUpdateAttachment(PermissionTypes.DOCUMENTS)
            )
            // Request code 2 identifies this launch when its result comes back.
            startActivityForResult(intent, 2)
        }
    }

    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {}

    /**
     * Closing a form means different things per mode: in listing mode unsaved edits are discarded
     * and the form is popped off the back stack; in overview mode the whole activity finishes.
     */
    override fun dismissForm() {
        when (initialState) {
            State.LISTING -> {
                sharedViewModel.discardChanges()
                supportFragmentManager.popBackStack()
            }

            State.OVERVIEW -> {
                finish()
            }
        }
    }

    companion object {
        fun newIntentListing(packageContext: Context): Intent {
            val intent = Intent(packageContext, ContactsActivity::class.java)
            intent.putExtra("com.norletix.go_app.state", State.LISTING)
            return intent
        }

        /**
         * The contact is stored as a Parcelable extra under the key that createFragment reads
         * back.
         */
        fun newIntentOverview(packageContext: Context, contact: Contact): Intent {
            val intent = Intent(packageContext, ContactsActivity::class.java)
            intent.putExtra("com.norletix.go_app.state", State.OVERVIEW)
            intent.putExtra("com.norletix.go_app.contact", contact)
            return intent
        }
    }
}
