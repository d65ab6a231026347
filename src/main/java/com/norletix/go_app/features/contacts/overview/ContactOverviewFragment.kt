/*
 * Shows one contact's details as a list and passes the user's actions on to view models.
 * newInstance puts the contact into the fragment's arguments, and onCreate reads it back to build
 * a ContactOverviewViewModel for this fragment and to fetch the ContactViewModel shared with the
 * activity. onCreateView connects the RecyclerView to the adapter and observes the overview
 * model's LiveData, so each new list replaces the adapter rows and refreshes the action bar and
 * menu. Taps on rows, the header, vehicles and the group picker all end in calls on one of the two
 * view models.
 */
package com.norletix.go_app.features.contacts.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.BaseActivity
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentDetailBinding
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemVehicleBinding
import com.norletix.go_app.features.vehicles.list.VehicleViewHolder
import com.norletix.go_app.features.vehicles.list.VehicleViewHolderListener
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.group.Group
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.contacts.ContactOverviewViewModel
import com.norletix.go_app.view_models.contacts.ContactViewModel
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.group.SelectGroupDialogFragment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.ListViewHolderListener
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.details.DetailsFragment
import com.norletix.go_app.views.list.form.ListData

/**
 * Implements every row listener itself, so each view holder the adapter creates calls back into
 * this fragment.
 */
class ContactOverviewFragment : DetailsFragment(),
    ListViewHolderListener,
    ContactOverviewHeaderViewHolderListener,
    ContactOverviewDetailsHeaderViewHolderListener,
    SingleSelectableItemListener,
    VehicleViewHolderListener {

    /**
     * Scoped to this fragment and built from the argument contact; it supplies contact() and the
     * LiveData of detail rows.
     */
    private lateinit var contactOverviewViewModel: ContactOverviewViewModel
    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance;
     * navigation requests such as edit, comments or vehicle selection go through it.
     */
    private lateinit var sharedViewModel: ContactViewModel

    companion object {
        /**
         * The key written here must match the one read in onCreate.
         */
        fun newInstance(contact: Contact): ContactOverviewFragment {
            val fragment = ContactOverviewFragment()
            val args = Bundle()
            args.putParcelable("com.norletix.go_app.contact", contact)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The cast throws when the arguments lack the contact, so the fragment must be created
        // through newInstance.
        val contact = arguments?.getParcelable<Contact>("com.norletix.go_app.contact") as Contact
        // Throws when no activity is attached, because the shared model needs the activity as its
        // owner.
        sharedViewModel = activity?.let {
            ViewModelProvider(it, BaseViewModelFactory {
                ContactViewModel()
            }).get(ContactViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        // The factory lambda runs only when this fragment has no model yet, so after a
        // configuration change the existing model and its contact are reused and the argument
        // contact is not used again.
        contactOverviewViewModel = ViewModelProvider(this, BaseViewModelFactory {
            ContactOverviewViewModel(contact)
        }).get(ContactOverviewViewModel::class.java)
        val networkService = NetworkService(requireContext())
        // Without a connection no reload is started here.
        if (networkService.hasConnection()) {
            contactOverviewViewModel.reloadContact()
        }
    }

    val permissionType = PermissionTypes.CONTACTS
    override val attachableType = Attachable.AttachableType.Contact

    /**
     * DetailsFragment calls this to fetch the contact again; like onCreate, it skips the reload
     * when there is no connection.
     */
    override fun loadDetails() {
        if (NetworkService(requireContext()).hasConnection()) {
            contactOverviewViewModel.reloadContact()
        }
    }

    /**
     * Uses the same permission check as the edit menu item and evaluates it against the view
     * model's current contact each time.
     */
    override fun showEditButton(): Boolean =
        contactOverviewViewModel.contact().canUpdate(PermissionTypes.CONTACT)

    override val supportActionBarTitle: String?
        get() = contactOverviewViewModel.contact().name
    override val supportActionBarSubtitle: String?
        get() = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = FragmentDetailBinding.inflate(inflater, container, false)
        // Changes to the rows do not change the RecyclerView's own size.
        binding.fragmentDetailRv.setHasFixedSize(true)
        // A view made again (back from the form) gets its own layout manager: one stays attached to the list it laid out.
        binding.fragmentDetailRv.layoutManager = LinearLayoutManager(activity)
        // The adapter is a property of the fragment, not of the view, so its rows survive when the
        // view is created again.
        binding.fragmentDetailRv.adapter = contactOverviewAdapter
        // Loading shows the progress bar and every other state hides it. Success with data
        // replaces all rows and updates the title, because the contact's name may have changed.
        // Success with null data leaves the current rows unchanged.
        contactOverviewViewModel.details.observe(viewLifecycleOwner, Observer { state: NetworkState<List<ListData>> ->
            binding.fragmentDetailPb.isVisible = state is NetworkState.Loading
            if (state is NetworkState.Success) {
                state.data?.let {
                    contactOverviewAdapter.setItems(it)
                    (activity as? BaseActivity)?.updateActionBar(this@ContactOverviewFragment)
                    activity?.invalidateOptionsMenu()
                }
            }
            // Runs for every state, so the edit item's visibility always follows the current
            // contact's permissions.
            activity?.invalidateOptionsMenu()
        })
        // These rows arrive without a loading state, so the progress bar is left as it is.
        contactOverviewViewModel.refreshDetails.observe(viewLifecycleOwner, Observer {
            contactOverviewAdapter.setItems(it)
        })
        // A contact published on the shared model is passed to this fragment's model, which
        // rebuilds the rows from it.
        sharedViewModel.contactUpdated.observe(viewLifecycleOwner, Observer {
            contactOverviewViewModel.refreshContact(it)
        })
        // A deleted or saved comment reloads the contact through DetailsFragment, which calls
        // loadDetails for attachment events of the contact type.
        return binding.root
    }

    // Adapter
    private val contactOverviewAdapter = object : ListItemRecyclerViewAdapter<ListData>() {
        // The layout id serves as the view type, and getViewHolder switches on the same ids. A new
        // row model therefore needs an entry in both methods, and any model without a match falls
        // back to the plain item row.
        override fun getLayoutId(position: Int, obj: ListData) = when (obj) {
            is ContactOverviewHeaderViewHolder.Model -> R.layout.item_contact_overview_header
            is ContactOverviewDetailsHeaderViewHolder.Model -> R.layout.item_contact_overview_details_header
            is VehicleViewHolder.Model -> R.layout.item_vehicle
            is SectionHeaderViewHolder.Model -> R.layout.item_section_header
            else -> R.layout.item
        }

        // Every holder gets this fragment as its listener except section headers, which take none.
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            R.layout.item_vehicle -> VehicleViewHolder(ItemVehicleBinding.bind(view), this@ContactOverviewFragment)
            R.layout.item_contact_overview_details_header -> ContactOverviewDetailsHeaderViewHolder(
                view, this@ContactOverviewFragment)
            R.layout.item_section_header -> SectionHeaderViewHolder(ItemSectionHeaderBinding.bind(view))
            R.layout.item_contact_overview_header -> ContactOverviewHeaderViewHolder(view,
                this@ContactOverviewFragment)
            else -> ListViewHolder(ItemBinding.bind(view), listModelListener = this@ContactOverviewFragment)
        }
    }

    // Menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes any items already in the menu, so only the items of menu_detail
        // remain.
        menu.clear()
        inflater.inflate(R.menu.menu_detail, menu)
        val editMenuItem = menu.findItem(R.id.detail_menu_btn_edit)
        editMenuItem.isVisible =
            contactOverviewViewModel.contact().canUpdate(PermissionTypes.CONTACT)
    }

    // Selection
    override fun seeAllButtonPressed() {
        // The "see all" action opens the full details view through the shared model.
        sharedViewModel.viewDetails(contactOverviewViewModel.contact())
    }

    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        // The group change is applied to this fragment's model and then published on the shared
        // model for its other observers. Without a connection, or when the selection is not a
        // Group, nothing happens; the key is not read.
        if (NetworkService(context).hasConnection() && selectedItem is Group) {
            contactOverviewViewModel.updateGroup(selectedItem)
            sharedViewModel.updateContact(contactOverviewViewModel.contact())
        }
    }

    override fun onVehicleSelected(vehicle: Vehicle) {
        sharedViewModel.selectVehicle(vehicle)
    }

    // ContactOverviewHeaderViewHolderListener
    override fun edit() {
        // Hands over the model's current contact, which may differ from the one in the arguments.
        sharedViewModel.editContact(contactOverviewViewModel.contact())
    }

    // ContactOverviewDetailsHeaderViewHolderListener
    override fun groupSelected(groupName: String?) {
        // The dialog is shown only while an activity is attached.
        activity?.supportFragmentManager?.let {
            // The dialog opens with the contact's current group preselected, or with nothing when
            // the contact has no group. This fragment is passed as the listener, so the result
            // comes back through onItemSelected.
            val dialog = SelectGroupDialogFragment.newInstance(
                R.string.fragment_vehicle_overview_update_group,
                "",
                contactOverviewViewModel.contact().group()?.let { arrayListOf<Selectable>(it) },
                Searchable.Query.SEARCHABLE_BY_NAME,
                false,
                arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")), this)
            dialog.show(it, "SelectedGroupDialog")
        }
    }

    // ListViewHolderListener
    override fun onListViewHolderClick(model: ListViewHolder.ListModel) {
        val contact = contactOverviewViewModel.contact()
        // Rows are told apart by their title's string resource. A title that is not a
        // StringResource, or that has another resource id, leads to no action.
        when ((model.title as? UiText.StringResource)?.resId) {
            R.string.fragment_contact_overview_comments -> sharedViewModel.viewComments(contact)
            R.string.fragment_contact_overview_documents -> sharedViewModel.viewDocuments(contact)
            R.string.fragment_contact_overview_photos -> sharedViewModel.viewPhotos(contact)
        }
    }
}
