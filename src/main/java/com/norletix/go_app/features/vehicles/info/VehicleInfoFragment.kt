/*
 * Shows the selected vehicle's information as tabs in a ViewPager and opens the edit form that
 * matches the visible tab. Data comes from the activity-scoped AssetViewModel, and the account
 * comes from the injected SessionService. onCreateView inflates the binding, enables the options
 * menu, builds the pager adapter, and then registers an observer that swaps the adapter's vehicle
 * whenever assetUpdated emits. The edit item appears only for vehicles whose manageVehicle is
 * true. Selecting it routes by tab: the details tab navigates to a form screen, and the other tabs
 * show dialog forms.
 */
package com.norletix.go_app.features.vehicles.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentVehicleInfoBinding
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.vehicles.info.VehicleInfoPagerAdapter.PAGE
import com.norletix.go_app.features.vehicles.info.engine.form.VehicleInfoEngineFormFragment
import com.norletix.go_app.features.vehicles.info.fluids.form.VehicleInfoFluidsFormFragment
import com.norletix.go_app.features.vehicles.info.purchase.form.VehicleInfoPurchaseFormFragment
import com.norletix.go_app.features.vehicles.info.specs.form.VehicleInfoSpecsFormFragment
import com.norletix.go_app.features.vehicles.info.wheels.form.VehicleInfoWheelsFormFragment
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VehicleInfoFragment : Hilt_VehicleInfoFragment() {

  /**
   * Injected by Hilt; its account is passed to the pager adapter.
   */
  @Inject
  lateinit var sessionService: SessionService

  private lateinit var binding: FragmentVehicleInfoBinding
  private lateinit var pagerAdapter: VehicleInfoPagerAdapter

  /**
   * Scoped to the activity, so the selection and update events are shared with other fragments in
   * that activity.
   */
  private val sharedViewModel: AssetViewModel by activityViewModels()

  private fun editVehicle() {
    // Opens nothing when no asset is selected; the id is converted with toInt because the form
    // builders take an Int.
    val vehicleId = sharedViewModel.selectedAsset()?.id?.toInt() ?: return
    val vehicleName = sharedViewModel.selectedAsset()?.name
    // Maps the pager position to a PAGE through the adapter, so the opened form matches the tab on
    // screen.
    when (pagerAdapter.getCurrentPage(binding.viewPager.currentItem)) {
      PAGE.DETAILS -> {
        val directions = VehicleInfoFragmentDirections.actionVehicleInfoFragmentToVehicleInfoDetailsForm(vehicleId, vehicleName)
        findNavController().safeNavigate(directions)
      }
      // Each dialog form is shown with the activity's fragment manager under that form's TAG.
      PAGE.SPECS -> VehicleInfoSpecsFormFragment.newInstance(vehicleId, vehicleName)
        .show(requireActivity().supportFragmentManager, VehicleInfoSpecsFormFragment.TAG)
      PAGE.ENGINE_DETAIL -> VehicleInfoEngineFormFragment.newInstance(vehicleId, vehicleName)
        .show(requireActivity().supportFragmentManager, VehicleInfoEngineFormFragment.TAG)
      PAGE.WHEELS -> VehicleInfoWheelsFormFragment.newInstance(vehicleId, vehicleName)
        .show(requireActivity().supportFragmentManager, VehicleInfoWheelsFormFragment.TAG)
      PAGE.FLUIDS -> VehicleInfoFluidsFormFragment.newInstance(vehicleId, vehicleName)
        .show(requireActivity().supportFragmentManager, VehicleInfoFluidsFormFragment.TAG)
      PAGE.PURCHASE -> VehicleInfoPurchaseFormFragment.newInstance(vehicleId, vehicleName)
        .show(requireActivity().supportFragmentManager, VehicleInfoPurchaseFormFragment.TAG)
      PAGE.LOAN -> {
        // The loan page has no edit form
      }
    }
  }

  override val supportActionBarSubtitle: String? get() = null
  /**
   * A getter, so the title is read from the current selection each time it is accessed.
   */
  override val supportActionBarTitle: String? get() = sharedViewModel.selectedAsset()?.name

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    // The menu is inflated here before super is called, so the item exists when visibility is set;
    // a null vehicle hides it.
    inflater.inflate(R.menu.menu_vehicle_info, menu)
    menu.findItem(R.id.menu_item_edit_vehicle_info)?.apply {
      val vehicle = sharedViewModel.selectedVehicle()
      isVisible = vehicle?.manageVehicle == true
    }
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentVehicleInfoBinding.inflate(inflater, container, false)
    // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
    setHasOptionsMenu(true)
    // Must run before setObservers, because the observer writes to pagerAdapter.
    setupTabLayout(sharedViewModel.selectedVehicle())
    setObservers()

    return binding.root
  }

  /**
   * Returns true only for the edit item; false lets other handlers process other items.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
    R.id.menu_item_edit_vehicle_info -> {
      editVehicle()
      true
    }
    else -> false
  }

  // Observers

  private fun getOnVehicleUpdated() = Observer<Event<Asset>> {
    // Returns early when the event is null or getContentIfNotHandled yields null for this class.
    val asset = it?.getContentIfNotHandled(this::class.java) ?: return@Observer
    // An asset that is not a Vehicle sets the adapter's vehicle to null.
    pagerAdapter.vehicle = asset as? Vehicle
    // Makes the pager rebuild its pages with the new vehicle.
    pagerAdapter.notifyDataSetChanged()
  }

  private fun setObservers() {
    // Bound to the view lifecycle, so the observer is removed with the view and registered again
    // on each onCreateView.
    sharedViewModel.assetUpdated.observe(viewLifecycleOwner, getOnVehicleUpdated())
  }

  private fun setupTabLayout(vehicle: Vehicle?) {
    // The vehicle may be null here; pages get a real vehicle through the observer.
    pagerAdapter = VehicleInfoPagerAdapter(requireContext(), childFragmentManager, vehicle, sessionService.account)
    binding.viewPager.adapter = pagerAdapter
    // Builds the tabs from the adapter's pages.
    binding.tabLayout.setupWithViewPager(binding.viewPager)
  }
}
