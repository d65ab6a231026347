/*
 * Decides which vehicle information tabs a pager shows and supplies a fragment and a title for
 * each. The constructor fills an ordered page list from the vehicle's read permissions and one
 * account feature. Count, fragment creation, titles and page lookup all index into that same list,
 * so a tab's pager position is its index there.
 */
package com.norletix.go_app.features.vehicles.info

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.info.details.detail.VehicleInfoDetailsFragment
import com.norletix.go_app.features.vehicles.info.engine.detail.VehicleInfoEngineDetailFragment
import com.norletix.go_app.features.vehicles.info.fluids.detail.VehicleInfoFluidsDetailFragment
import com.norletix.go_app.features.vehicles.info.loan.detail.VehicleInfoLoanDetailFragment
import com.norletix.go_app.features.vehicles.info.purchase.detail.VehicleInfoPurchaseFragment
import com.norletix.go_app.features.vehicles.info.specs.detail.VehicleInfoSpecsFragment
import com.norletix.go_app.features.vehicles.info.wheels.detail.VehicleInfoWheelsFragment
import com.norletix.go_app.models.vehicle.Vehicle

class VehicleInfoPagerAdapter(
    val context: Context,
    fragmentManager: androidx.fragment.app.FragmentManager,
    var vehicle: Vehicle?,
    val account: Account,
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Filled only in init, so assigning a new vehicle later leaves the tab set unchanged. A null
     * vehicle leaves it empty and the pager shows no tabs.
     */
    private val pages = ArrayList<PAGE>()

    /**
     * This adapter never reads the position values; pager position is the index in pages. For
     * example, when the account has TIRE_MANAGEMENT, WHEELS is skipped and FLUIDS sits at index 3
     * although its position is 4.
     */
    enum class PAGE(val position: Int, @StringRes val titleId: Int) {
        DETAILS(0, R.string.details_plain_text),
        SPECS(1, R.string.fragment_vehicle_info_specs),
        ENGINE_DETAIL(2, R.string.fragment_vehicle_info_engine_and_transmission),
        WHEELS(3, R.string.fragment_vehicle_info_wheels_and_tires),
        FLUIDS(4, R.string.fragment_vehicle_info_fluids),
        PURCHASE(5, R.string.fragment_vehicle_info_purchase),
        LOAN(6, R.string.fragment_vehicle_info_loan_lease)
    }

    init {
        vehicle?.also { vehicle ->
            if (vehicle.canRead(PermissionTypes.VEHICLE_DETAILS)) {
                pages.add(PAGE.DETAILS)
                pages.add(PAGE.SPECS)
                pages.add(PAGE.ENGINE_DETAIL)
                // Wheels get their own tab only for accounts without the TIRE_MANAGEMENT feature.
                if (!account.hasFeature(Account.AccountFeatures.TIRE_MANAGEMENT)) {
                    pages.add(PAGE.WHEELS)
                }
                pages.add(PAGE.FLUIDS)
            }
        }
        vehicle?.also {
            // Financial tabs depend on a separate permission and are always added last. With this
            // permission alone, PURCHASE is at index 0 and LOAN at 1.
            if (it.canRead(PermissionTypes.VEHICLE_FINANCIAL_INFO)) {
                pages.addAll(listOf(PAGE.PURCHASE, PAGE.LOAN))
            }
        }
    }

    override fun getCount(): Int {
        return pages.size
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getCount().
     */
    fun getCurrentPage(position: Int): PAGE {
        return pages[position]
    }

    override fun getItem(position: Int): Fragment {
        // Each call builds a new fragment with no arguments. The when must cover every PAGE
        // constant, so a new constant needs a branch here.
        return when (pages[position]) {
            PAGE.DETAILS -> VehicleInfoDetailsFragment.newInstance()
            PAGE.SPECS -> VehicleInfoSpecsFragment.newInstance()
            PAGE.ENGINE_DETAIL -> VehicleInfoEngineDetailFragment.newInstance()
            PAGE.WHEELS -> VehicleInfoWheelsFragment.newInstance()
            PAGE.FLUIDS -> VehicleInfoFluidsDetailFragment.newInstance()
            PAGE.PURCHASE -> VehicleInfoPurchaseFragment.newInstance()
            PAGE.LOAN -> VehicleInfoLoanDetailFragment.newInstance()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.getString(pages[position].titleId)
    }
}
