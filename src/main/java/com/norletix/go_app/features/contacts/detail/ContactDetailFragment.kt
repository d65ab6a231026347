/*
 * Shows one contact's details as a list on top of the shared details fragment. onCreate reads the
 * contact from the arguments. It builds a fragment-scoped detail view model from that contact and
 * the session account, and takes an activity-scoped contact view model for edit requests.
 * onCreateView binds the list and renders whatever the details state emits. Both view models are
 * set in onCreate, and onCreateView, the edit button check, the title and edit all read them, so
 * they must not be used before onCreate.
 */
package com.norletix.go_app.features.contacts.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentDetailBinding
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.contact.Contact
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.contacts.ContactDetailViewModel
import com.norletix.go_app.view_models.contacts.ContactViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.details.DetailsFragment
import com.norletix.go_app.views.list.form.ListData

class ContactDetailFragment : DetailsFragment() {
    private lateinit var contactDetailViewModel: ContactDetailViewModel
    private lateinit var sharedViewModel: ContactViewModel

    /**
     * getViewHolder matches viewType against the same layout ids that getLayoutId returns. Headers
     * therefore get SectionHeaderViewHolder, and every other item gets ListViewHolder.
     */
    private val contactDetailAdapter = object : ListItemRecyclerViewAdapter<ListData>() {
        override fun getLayoutId(position: Int, obj: ListData): Int {
            return when (obj) {
                is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                else -> R.layout.item
            }
        }

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.layout.item_section_header -> SectionHeaderViewHolder(ItemSectionHeaderBinding.bind(view))
                else -> ListViewHolder(ItemBinding.bind(view))
            }
        }
    }

    fun getPermissionType(): PermissionTypes = PermissionTypes.CONTACTS

    override val attachableType = Attachable.AttachableType.Contact

    /**
     * The details load once their LiveData is observed; nothing more is fetched on resume.
     */
    override fun loadDetails() {}

    /**
     * The edit button depends on update permission for the contact held by the detail view model,
     * not on the list permission returned above.
     */
    override fun showEditButton(): Boolean =
        contactDetailViewModel.contact().canUpdate(PermissionTypes.CONTACT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)

        // The cast throws when the argument is absent, so the fragment has to be created through
        // newInstance.
        val contact = arguments?.getParcelable<Contact>(CONTACT) as Contact

        val sessionService = SessionService(requireContext())
        val account = sessionService.account
        // Scoping to the activity lets edit requests reach whatever else in that activity shares
        // this ContactViewModel. Without an activity, creation fails with an exception.
        sharedViewModel = activity?.let { activity ->
            ViewModelProvider(
                activity,
                BaseViewModelFactory { ContactViewModel() })
                .get(ContactViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        // The factory runs only when this fragment has no detail view model yet. After a
        // configuration change, the existing one is reused with the contact it was first given.
        contactDetailViewModel = ViewModelProvider(
            this,
            BaseViewModelFactory { ContactDetailViewModel(contact = contact, account = account) })
            .get(ContactDetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentDetailBinding.inflate(inflater, container, false).apply {
            fragmentDetailRv.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(activity) // a view made again gets its own: one stays attached to the list it laid out
                adapter = contactDetailAdapter
            }
            // Observing with the view's lifecycle drops the observer when the view is destroyed,
            // so a recreated view does not stack observers. The progress bar shows only while
            // loading. A success with null data, or any other state, leaves the current items in
            // place.
            contactDetailViewModel.details.observe(viewLifecycleOwner, Observer {
                fragmentDetailPb.isVisible = it is NetworkState.Loading
                if (it is NetworkState.Success) {
                    it.data?.let { data -> contactDetailAdapter.setItems(data) }
                }
            })
        }

        return binding.root
    }


    /**
     * Falls back to an empty title when the contact has no name.
     */
    override val supportActionBarTitle: String get() {
        return contactDetailViewModel.contact().name ?: ""
    }

    override val supportActionBarSubtitle: String? get() {
        return null
    }

    /**
     * Hands the current contact to the activity-scoped view model, which carries the edit request
     * outside this fragment.
     */
    override fun edit() {
        sharedViewModel.editContact(contactDetailViewModel.contact())
    }

    companion object {
        private const val CONTACT = "com.norletix.go_app.contact"

        /**
         * Stores the contact under the key that onCreate reads back.
         */
        fun newInstance(contact: Contact): ContactDetailFragment {
            return ContactDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CONTACT, contact)
                }
            }
        }
    }
}
