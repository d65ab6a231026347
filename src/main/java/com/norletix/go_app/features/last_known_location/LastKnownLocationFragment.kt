/*
 * Shows the last known location of a vehicle or equipment in a RecyclerView. onCreateView inflates
 * the binding, attaches the adapter, registers LiveData observers and then asks the view model to
 * fetch using the navigation arguments. Detail updates replace the adapter's items, while the
 * no-entries signal reveals a message built from the view model's preferences. The adapter picks
 * the map layout for map models and the detail layout for everything else. App bar configuration
 * is delegated to a ComposeFragmentAppBar helper and switched off on every resume.
 */
package com.norletix.go_app.features.last_known_location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.isDarkMode
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentLastKnownLocationBinding
import com.norletix.go_app.databinding.ItemDetailBinding
import com.norletix.go_app.databinding.ItemDetailMapBinding
import com.norletix.go_app.extensions.showChromeCustomTab
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.details.DetailViewHolder
import com.norletix.go_app.views.list.details.DetailViewHolderListener
import com.norletix.go_app.views.list.details.MapLocationViewHolder
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class LastKnownLocationFragment: Hilt_LastKnownLocationFragment(), DetailViewHolderListener, ComposeAppBar {
    /**
     * Assigned in onCreateView; any use before that throws.
     */
    private lateinit var binding: FragmentLastKnownLocationBinding
    private val args: LastKnownLocationFragmentArgs by navArgs()

    /**
     * Only read when a map view holder is created, to get the stored appearance setting.
     */
    @Inject
    lateinit var sessionService: SessionService
    private val lastKnownLocationViewModel: LastKnownLocationViewModel by viewModels()

    override val supportActionBarTitle: String
        get() = getString(R.string.fragment_last_known_location_title)

    override val supportActionBarSubtitle: String?
        get() = null

    /**
     * Holds the app bar behaviour that this fragment's useComposeAppbarConfig override forwards
     * to.
     */
    private val composeFragmentAppBar: ComposeFragmentAppBar = ComposeFragmentAppBar()

    private fun setClickListeners() {
        binding.learnMoreBtn.setOnClickListener {
            // Only vehicle and equipment have a help page; other types just log a warning and open
            // nothing.
            when (args.resourceType) {
                ResourceType.VEHICLE -> showHelp("https://help.example/s/article/Vehicle-Location-History")
                ResourceType.EQUIPMENT -> showHelp("https://help.example/s/article/Log-Location-Entries-Using-The-Mobile-App")
                else -> Timber.w("Resource type, ${args.resourceType}, not supported")
            }
        }
    }

    private fun showHelp(url: String) {
        requireContext().showChromeCustomTab(url)
    }

    private fun setObservers() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are registered again by the next onCreateView.
        lastKnownLocationViewModel.details.observe(viewLifecycleOwner, onDetailsChange)
        lastKnownLocationViewModel.showNoEntriesMessage.observe(viewLifecycleOwner, onShowNoEntriesMessage)
    }

    private fun showNoEntriesMessage(preferences: List<Preference<String>>) {
        // Types other than vehicle and equipment log a warning and leave the message untouched.
        when (args.resourceType) {
            ResourceType.VEHICLE -> showNoEntries(preferences, R.string.fragment_last_known_location_no_entries_vehicle)
            ResourceType.EQUIPMENT -> showNoEntries(preferences, R.string.fragment_last_known_location_no_entries_vehicle)
            else -> Timber.w("Resource type, ${args.resourceType}, not supported")
        }
    }

    /**
     * Preferences are applied to the string before it is shown. Because apply returns the binding,
     * the function's result is the binding.
     */
    private fun showNoEntries(preferences: List<Preference<String>>, @StringRes messageRes: Int) = binding.apply {
        noEntriesTxtView.text = getString(messageRes).applyPreferences(preferences)
        noEntriesContainer.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentLastKnownLocationBinding.inflate(inflater, container, false)
        return binding.root.also {
            with(binding) {
                fragmentLastKnownLocationRv.setHasFixedSize(true)
                fragmentLastKnownLocationRv.layoutManager = LinearLayoutManager(activity)
                fragmentLastKnownLocationRv.adapter = listAdapter
                fragmentLastKnownLocationRv.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.fl_white))
            }

            // Listeners and observers are set up before fetchLocation is called, and the fetch
            // runs on every view creation, including a return from the back stack.
            setObservers()
            setClickListeners()
            lastKnownLocationViewModel.fetchLocation(args.resourceType, args.resourceId, args.locationEntry)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only enabled is passed, so the colours take the defaults declared by ComposeAppBar.
        useComposeAppbarConfig(false)
    }

    override fun Fragment.useComposeAppbarConfig(
        enabled: Boolean,
        statusBarColor: Color,
        navigationBarColor: Color
    ) {
        with(composeFragmentAppBar) {
            // The labelled Fragment receiver is used inside with(composeFragmentAppBar), so the
            // call dispatches to the helper's member extension instead of recursing into this
            // override.
            this@useComposeAppbarConfig.useComposeAppbarConfig(enabled, statusBarColor, navigationBarColor)
        }
    }

    /**
     * Detail rows are built with clickable = false, so no click handling is needed.
     */
    override fun onDetailItemClicked(key: String) {}

    /**
     * The getter builds a new Observer on each access; setObservers reads it once. A null list
     * clears the adapter.
     */
    private val onDetailsChange: Observer<List<ListData>?> get() = Observer {
        listAdapter.setItems(it.orEmpty())
    }

    /**
     * The emitted Unit carries no data; preferences are read from the view model when the signal
     * arrives.
     */
    private val onShowNoEntriesMessage: Observer<Unit> get() = Observer {
        showNoEntriesMessage(lastKnownLocationViewModel.preferences)
    }

    /**
     * Created when the fragment is constructed; requireContext is only reached once view holders
     * are created.
     */
    private val listAdapter: ListItemRecyclerViewAdapter<ListData> = object : ListItemRecyclerViewAdapter<ListData>() {
        // onCreateViewHolder compares viewType against these same layout ids.
        override fun getLayoutId(position: Int, obj: ListData): Int {
            return when(obj) {
                is MapLocationViewHolder.Model -> R.layout.item_detail_map
                else -> R.layout.item_detail
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            when (viewType) {
                R.layout.item_detail_map -> {
                    val binding = ItemDetailMapBinding.inflate(inflater, parent, false)
                    // The flag given to isDarkMode is whether the stored appearance equals
                    // "SYSTEM".
                    return MapLocationViewHolder(binding, requireContext().isDarkMode(sessionService.getAppearance() == "SYSTEM"))
                }
            }
            // Any view type other than the map layout gets a detail holder, with this fragment as
            // its listener.
            return DetailViewHolder(ItemDetailBinding.inflate(inflater, parent, false), this@LastKnownLocationFragment)
        }
    }
}
