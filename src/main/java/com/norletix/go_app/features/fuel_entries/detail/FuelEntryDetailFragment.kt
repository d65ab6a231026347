/*
 * Shows one fuel entry as a scrolling list of rows built by a detail view model, and keeps that
 * list, the app bar and the edit flow in step with two activity-scoped view models. loadDetails
 * asks the detail model for the entry named by the navigation argument. A successful load fills
 * the adapter, selects the entry's vehicle in the shared asset model, and then refreshes the tab
 * activity's bar and options menu. Select, save and edit events from the shared fuel-entry model
 * reload the entry or open the form dialog. Taps on plain rows go to comments, documents or photos
 * according to the row's title resource.
 */
package com.norletix.go_app.features.fuel_entries.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemSingleImageBinding
import com.norletix.go_app.databinding.ItemTwoColumnBinding
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.features.fuel_entries.form.FuelEntryFormFragment
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.util.singularevent.SingularEventObserver
import com.norletix.go_app.view_models.fuel_entry.FuelEntryViewModel
import com.norletix.go_app.view_models.fuel_entry.detail.FuelEntryDetailViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.ListViewHolderListener
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.details.DetailsFragment
import com.norletix.go_app.views.list.details.SingleImageViewHolder
import com.norletix.go_app.views.list.details.TwoColumnViewHolder
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException

@AndroidEntryPoint
class FuelEntryDetailFragment :
    Hilt_FuelEntryDetailFragment(),
    ComposeAppBar by ComposeFragmentAppBar(),
    ListViewHolderListener {
    /**
     * Picks a layout id for each model type, and onCreateViewHolder branches on the same ids. Any
     * model not matched falls back to the plain item layout. ListViewHolder is the only holder
     * created here with this fragment as its listener, so only those rows reach
     * onListViewHolderClick.
     */
    private val fuelEntryAdapter = object : ListItemRecyclerViewAdapter<ListData>() {
        override fun getLayoutId(position: Int, obj: ListData) =
            when (obj) {
                is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                is SingleImageViewHolder.Model -> R.layout.item_single_image
                is TwoColumnViewHolder.Model -> R.layout.item_two_column
                else -> R.layout.item
            }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // These branches must match the ids returned by getLayoutId; a layout added there but
            // not here gets the plain item holder.
            return when (viewType) {
                R.layout.item_section_header -> {
                    SectionHeaderViewHolder(
                        ItemSectionHeaderBinding.inflate(inflater, parent, false)
                    )
                }
                R.layout.item_single_image -> {
                    SingleImageViewHolder(
                        ItemSingleImageBinding.inflate(inflater, parent, false)
                    )
                }
                R.layout.item_two_column -> {
                    TwoColumnViewHolder(
                        ItemTwoColumnBinding.inflate(inflater, parent, false)
                    )
                }
                else -> {
                    return ListViewHolder(
                        ItemBinding.inflate(inflater, parent, false),
                        listModelListener = this@FuelEntryDetailFragment
                    )
                }
            }
        }
    }

    private val args: FuelEntryDetailFragmentArgs by navArgs()
    private val detailViewModel: FuelEntryDetailViewModel by viewModels()
    /**
     * Activity-scoped, so this model is shared with other fragments of the same activity; this is
     * how select, save and edit events arrive from outside this screen.
     */
    private val sharedViewModel: FuelEntryViewModel by activityViewModels()
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    override val attachableType = Attachable.AttachableType.FuelEntry

    override fun edit() {
        // Does nothing until an entry has loaded with data. The form itself opens only from
        // onEditFuelEntry, which observes the shared model's editFuelEntry stream.
        detailViewModel.fuelEntry.value?.data?.let(sharedViewModel::editFuelEntry)
    }

    override fun loadDetails() {
        detailViewModel.loadFuelEntry(args.fuelEntryId)
    }

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass call comes first because the recycler setup below reads binding.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setupRecyclerView()
        // The observers are bound to viewLifecycleOwner, so they go away with the view, and each
        // new view registers its own set.
        setObservers()
        return view
    }

    // endregion

    private fun setObservers() {
        detailViewModel.apply {
            details.observe(viewLifecycleOwner, onLoadDetails)
            showComments.observe(viewLifecycleOwner, onShowComments)
        }
        sharedViewModel.apply {
            fuelEntrySelected.observe(viewLifecycleOwner, onFuelEntrySelected)
            fuelEntrySaved.observe(viewLifecycleOwner, onFuelEntrySaved)
            editFuelEntry.observe(viewLifecycleOwner, onEditFuelEntry)
        }
    }

    private fun setupRecyclerView() {
        binding.fragmentDetailRv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = fuelEntryAdapter
        }
    }

    // region ListViewHolderListener

    override fun onListViewHolderClick(model: ListViewHolder.ListModel) {
        // Clicks are ignored until an entry has loaded. A title that is not a string resource, or
        // that has any other resource id, matches no branch and does nothing.
        detailViewModel.fuelEntry.value?.data?.let { fuelEntry ->
            when ((model.title as? UiText.StringResource)?.resId) {
                R.string.comments_plain_text -> viewComments(fuelEntry)
                R.string.document_plain_text -> viewDocuments(fuelEntry)
                R.string.photos_plain_text -> viewPhotos(fuelEntry)
            }
        }
    }

    // endregion ListViewHolderListener

    // region ComposeAppBar

    override val supportActionBarTitle: String
        get() = getString(R.string.fuel_entry_plain_text) +
            try {
                // A missing date yields only the plain title. Otherwise " · " and the formatted
                // date are appended. A date that fails to parse also falls back to the plain title
                // instead of throwing.
                args.fuelEntryDate?.parseTimeStamp()?.formatToMonthDayYear()
                    ?.let { dateString -> " · $dateString" }.orEmpty()
            } catch (e: ParseException) {
                ""
            }
    /**
     * The subtitle is empty until onLoadDetails has selected the entry's vehicle as the asset.
     */
    override val supportActionBarSubtitle: String?
        get() = sharedAssetViewModel.selectedAsset()?.name

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(enabled = false)
    }

    /**
     * With no selected asset this is false, so the edit button stays hidden until a load selects
     * the vehicle.
     */
    override fun showEditButton() =
        sharedAssetViewModel.selectedAsset()?.canUpdate(PermissionTypes.FUEL_ENTRIES) ?: false

    // endregion ComposeAppBar

    // region Observers

    private val onLoadDetails: Observer<NetworkState<List<ListData>>>
        get() = Observer { serviceState ->
            when (serviceState) {
                is NetworkState.Loading -> binding.fragmentDetailPb.visibility = View.VISIBLE
                is NetworkState.Error -> {
                    // The progress bar is hidden on both error and success, so a failed load does
                    // not leave it spinning.
                    binding.fragmentDetailPb.visibility = View.GONE
                    showErrorAlert(serviceState.responseBody)
                }
                is NetworkState.Success -> {
                    binding.fragmentDetailPb.visibility = View.GONE
                    // Success with null data keeps the rows already shown.
                    serviceState.data?.let { fuelEntryAdapter.setItems(it) }
                    // This must run before the bar and menu are refreshed, because the subtitle
                    // and showEditButton both read the selected asset.
                    sharedAssetViewModel.assetSelected(detailViewModel.vehicle())
                    (activity as? TabActivity)?.updateActionBar(this)
                    activity?.invalidateOptionsMenu()
                }
            }
        }

    /**
     * Declared as getters, so each read builds a new observer. setObservers reads each one only
     * once per view.
     */
    private val onShowComments: SingularEventObserver<FuelEntry>
        get() = SingularEventObserver { fuelEntry ->
            viewComments(fuelEntry)
        }

    private val onFuelEntrySelected: Observer<Event<FuelEntry?>>
        get() = Observer<Event<FuelEntry?>> {
            // Only unhandled event content is acted on. A null entry or a null id skips the load,
            // and the id is narrowed with toInt for loadFuelEntry.
            it.getContentIfNotHandled(javaClass)?.id?.toInt()?.let(detailViewModel::loadFuelEntry)
        }

    private val onFuelEntrySaved: Observer<Event<FuelEntry?>>
        get() = Observer<Event<FuelEntry?>> {
            it.getContentIfNotHandled(javaClass)?.let {
                // Reloads the entry shown here on any unhandled save event, whichever entry the
                // event carries.
                detailViewModel.reloadFuelEntry()
            }
        }

    private val onEditFuelEntry: Observer<Event<FuelEntry?>>
        get() = Observer<Event<FuelEntry?>> {
            it.getContentIfNotHandled(javaClass)?.let { fuelEntry ->
                val fuelEntryId = fuelEntry.id
                // The vehicle comes from the shared asset model, which onLoadDetails set from the
                // loaded entry.
                val vehicle = sharedAssetViewModel.selectedVehicle()
                if (fuelEntryId != null && vehicle != null) {
                    // The form opens only when both the entry id and the vehicle are present. A
                    // vehicle without an id is passed as -1, and the dialog is shown on the
                    // activity's fragment manager.
                    FuelEntryFormFragment.newInstance(fuelEntryId, vehicle.id ?: -1)
                        .show(requireActivity().supportFragmentManager, "FuelEntryForm")
                }
            }
        }

    // endregion Observers
}
