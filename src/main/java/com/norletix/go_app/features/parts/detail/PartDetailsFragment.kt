/*
 * Shows one part's details as a typed list and sends the user on to edit the part or view one of
 * its locations. On each start, the part id from the navigation arguments is written into the
 * fragment-scoped view model. That view model's partDetails stream then reports Loading, Success
 * or Error, and the matching observer toggles the progress bar, fills the adapter or shows an
 * alert. Row clicks go back to the view model, which replies with one-shot events that this
 * fragment turns into navigation. An activity-scoped PartViewModel can also ask for a reload with
 * a given id.
 */
package com.norletix.go_app.features.parts.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBoldedSectionHeaderBinding
import com.norletix.go_app.databinding.ItemDetailBinding
import com.norletix.go_app.databinding.ItemDetailCustomFieldBinding
import com.norletix.go_app.databinding.ItemDetailSingleIconBinding
import com.norletix.go_app.databinding.ItemPartDetailHeaderBinding
import com.norletix.go_app.databinding.ItemPartLocationBinding
import com.norletix.go_app.databinding.ItemStatusIconDetailBinding
import com.norletix.go_app.extensions.notImplemented
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.view_models.parts.PartDetailsViewModel
import com.norletix.go_app.view_models.parts.PartViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.list.BoldedSectionHeaderViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.details.DetailCustomFieldViewHolder
import com.norletix.go_app.views.list.details.DetailViewHolder
import com.norletix.go_app.views.list.details.DetailViewHolderListener
import com.norletix.go_app.views.list.details.StatusIconDetailViewHolder
import com.norletix.go_app.views.list.details.icon.DetailSingleIconViewHolder
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

/**
 * Holds onto a [PartDetailsViewModel] and recyclerview adapter that
 * displays a [Part] to the user.
 * Allows user to perform actions on the Parts.
 */
@AndroidEntryPoint
class PartDetailsFragment : Hilt_PartDetailsFragment(),
    DetailViewHolderListener,
    SingleSelectableItemListener,
    PartLocationViewHolderListener,
    ComposeAppBar by ComposeFragmentAppBar() {

    /**
     * Null, so the app bar shows no subtitle; only the title comes from the arguments.
     */
    override val supportActionBarSubtitle: String? = null

    /**
     * A lazy wrapper, so the arguments are read only when .value is first used, which is after the
     * fragment has them.
     */
    val args = navArgs<PartDetailsFragmentArgs>()

    val viewModel: PartDetailsViewModel by viewModels()
    /**
     * Scoped to the activity, so reload requests from other screens sharing that activity reach
     * this fragment.
     */
    val sharedViewModel: PartViewModel by activityViewModels()

    /**
     * Read once and cached, so every load and location navigation uses the id this fragment was
     * opened with.
     */
    private val partId: Int by lazy { args.value.partId }

    /**
     * A part with no number gives an empty title rather than null.
     */
    override val supportActionBarTitle: String by lazy { args.value.partNumber.orEmpty() }

    /**
     * Picks a row layout from the runtime type of each ListData model; anything not matched falls
     * back to the plain detail row.
     */
    private val listAdapter = object : ListItemRecyclerViewAdapter<ListData>() {
        override fun getLayoutId(position: Int, obj: ListData): Int {
            return when (obj) {
                is BoldedSectionHeaderViewHolder.Model -> {
                    R.layout.item_bolded_section_header
                }
                is DetailCustomFieldViewHolder.Model -> {
                    R.layout.item_detail_custom_field
                }
                is DetailSingleIconViewHolder.Model -> {
                    R.layout.item_detail_single_icon
                }
                is PartHeaderViewHolder.Model -> {
                    R.layout.item_part_detail_header
                }
                is PartLocationViewHolder.Model -> {
                    R.layout.item_part_location
                }
                is StatusIconDetailViewHolder.Model -> {
                    R.layout.item_status_icon_detail
                }
                else -> {
                    R.layout.item_detail
                }
            }
        }

        // Switches on the same layout ids getLayoutId returns, so a new model type needs a branch
        // in both methods or it renders as a plain detail row. The icon, location, status and
        // plain detail holders get this fragment as their listener, which is how row taps reach
        // onDetailItemClicked and onPartLocationSelected.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.layout.item_bolded_section_header -> {
                    val binding = ItemBoldedSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    BoldedSectionHeaderViewHolder(binding)
                }
                R.layout.item_detail_custom_field -> {
                    val binding = ItemDetailCustomFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    DetailCustomFieldViewHolder(binding)
                }
                R.layout.item_detail_single_icon -> {
                    val binding = ItemDetailSingleIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    DetailSingleIconViewHolder(binding, this@PartDetailsFragment)
                }
                R.layout.item_part_detail_header -> {
                    val binding = ItemPartDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    PartHeaderViewHolder(binding)
                }
                R.layout.item_part_location -> {
                    val binding = ItemPartLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    PartLocationViewHolder(binding, this@PartDetailsFragment)
                }
                R.layout.item_status_icon_detail -> {
                    val binding = ItemStatusIconDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    StatusIconDetailViewHolder(binding, this@PartDetailsFragment)
                }
                else -> {
                    val binding = ItemDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    DetailViewHolder(binding, this@PartDetailsFragment)
                }
            }
        }
    }

    /**
     * Tags attachments such as photos, comments and documents as belonging to a part.
     */
    override val attachableType: Attachable.AttachableType = Attachable.AttachableType.Part

    /**
     * Observer handlers
     */
    private val onShowPartDetails get() = Observer<NetworkState<List<ListData>>> { networkState ->
        when (networkState) {
            is NetworkState.Loading -> {
                // Loading only shows the spinner; the current rows stay until data or an error
                // arrives.
                showLoading(true)
            }
            is NetworkState.Success -> {
                // Rows are set before the spinner is hidden, so the list is filled when it becomes
                // visible.
                showPartDetails(networkState)
                showLoading(false)
            }
            is NetworkState.Error -> {
                showError(networkState)
                showLoading(false)
            }
        }
    }

    /**
     * Each observer property uses get(), so every read builds a new Observer; they are read only
     * in setupObservers. This one loads whatever id the event carries, which need not be the id
     * from the arguments.
     */
    private val onReloadPart get() = Observer<Event<Int>> { event ->
        event.getContentIfNotHandled(javaClass)?.let { partId ->
            loadPartDetails(partId)
        }
    }

    private val onPartUpdated get() = Observer<Event<Part>> {
    }

    /**
     * If the event gives no content or the part has no id, nothing happens; otherwise the id is
     * narrowed with toInt() and sent with the UPC to the edit screen.
     */
    private val onEditPart get() = Observer<Event<Part>> { event ->
        event.getContentIfNotHandled(javaClass)?.let { it ->
            it.id?.let { partId ->
                val navDirection =
                    PartDetailsFragmentDirections.actionEditPart(partId.toInt(), it.upc)
                findNavController().safeNavigate(navDirection)
            }
        }
    }

    /**
     * Sends the fragment's own part id together with the chosen location's id and name; a location
     * without an id is ignored.
     */
    private val onViewPartLocation get() = Observer<SingularEvent<PartLocation>> { event ->
        event.getContentIfNotHandled()?.let { partLocation ->
            partLocation.id?.let {
                val navDirection = PartDetailsFragmentDirections.actionViewPartLocationDetails(
                    partId,
                    it.toInt(),
                    partLocation.name
                )
                findNavController().safeNavigate(navDirection)
            }
        }
    }

    private val onBarcodeScanned get() = Observer<NetworkState<Part>> {
    }

    private val onShowBarcodeNotFound get() = Observer<Event<String>> {
    }

    private val onShowBarcodeScanFailed get() = Observer<Event<Unit>> {
    }

    /**
     * The true flag passed to viewPhotos is the only difference from the comments and documents
     * handlers, which forward the part unchanged.
     */
    private val onViewPhotos get() = Observer<SingularEvent<Part>> { event ->
        event.getContentIfNotHandled()?.let { model ->
            viewPhotos(model, true)
        }
    }

    private val onViewComments get() = Observer<SingularEvent<Part>> { event ->
        event.getContentIfNotHandled()?.let { part ->
            viewComments(part)
        }
    }

    private val onViewDocuments get() = Observer<SingularEvent<Part>> { event ->
        event.getContentIfNotHandled()?.let { part ->
            viewDocuments(part)
        }
    }

    /**
     * Only writes the id into the view model; the view model reacts to that value and publishes
     * the result through partDetails.
     */
    private fun loadPartDetails(partId: Int?) {
        viewModel.partId.value = partId
    }

    /**
     * Observe state and response update events to redraw UI properly
     */

    private fun setupObservers() {

        // All sources are tied to viewLifecycleOwner, so observers stop when the view is destroyed
        // and are added again, as new instances, the next time the view is created.
        viewModel.run {
            partDetails.observe(viewLifecycleOwner, onShowPartDetails)
            partUpdated.observe(viewLifecycleOwner, onPartUpdated)
            onEditPartSelected.observe(viewLifecycleOwner, onEditPart)
            onViewPartLocationSelected.observe(viewLifecycleOwner, onViewPartLocation)
            barcodeScanned.observe(viewLifecycleOwner, onBarcodeScanned)
            showBarcodeNotFound.observe(viewLifecycleOwner, onShowBarcodeNotFound)
            showBarcodeScanFailed.observe(viewLifecycleOwner, onShowBarcodeScanFailed)
            viewComments.observe(viewLifecycleOwner, onViewComments)
            viewPhotos.observe(viewLifecycleOwner, onViewPhotos)
            viewDocuments.observe(viewLifecycleOwner, onViewDocuments)
        }

        // Observes the activity-scoped model too, so reloads asked for by screens sharing the
        // activity refresh this list.
        sharedViewModel.onReloadPart.observe(viewLifecycleOwner, onReloadPart)
    }

    private fun setupRecyclerView() {
        // binding comes from the base class and is used only after super.onCreateView has run.
        binding.fragmentDetailRv.apply {
            // Tells the RecyclerView that item changes do not change its own size, so it can skip
            // relayout.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = listAdapter
        }
    }

    /**
     * Only the response body is passed to the alert.
     */
    private fun showError(error: NetworkState.Error<List<ListData>>) {
        showErrorAlert(error.responseBody)
    }

    private fun showLoading(isLoading: Boolean) {
        binding.fragmentDetailPb.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * A Success with null data leaves the current rows in place.
     */
    private fun showPartDetails(loaded: NetworkState.Success<List<ListData>>) {
        loaded.data?.let { listAdapter.setItems(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before super.onCreateView so the base class builds the view with the Compose app bar
        // turned off.
        useComposeAppbarConfig(enabled = false)
        // Must run before setupRecyclerView and setupObservers, which use the view binding and the
        // view lifecycle.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setupRecyclerView()
        setupObservers()
        setHasOptionsMenu(true)

        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so returning from the edit or location screen
        // loads the part again.
        loadPartDetails(partId)
    }

    /**
     * The row key is passed unchanged; the view model decides what a tap on that key does, for
     * example raising a photos or comments event.
     */
    override fun onDetailItemClicked(key: String) {
        viewModel.onDetailItemSelected(key)
    }

    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        context?.notImplemented()
    }

    override fun onPartLocationSelected(partLocation: PartLocation) {
        viewModel.onPartLocationSelected(partLocation)
    }

    /**
     * Asks the view model to edit; navigation follows only when it posts onEditPartSelected.
     */
    override fun edit() {
        viewModel.editPart()
    }

    /**
     * Reloads with the argument id, the same path onStart uses.
     */
    override fun loadDetails() {
        loadPartDetails(partId)
    }

    /**
     * The view model decides whether editing is offered for this part.
     */
    override fun showEditButton(): Boolean {
        return viewModel.getShowEditButton()
    }
}
