/*
 * Shows an instruction list for either a shop or a vehicle, with the data held in a view model.
 * onCreate reads the Shop or Vehicle from the arguments and builds the view model with the session
 * account. onCreateView then attaches a RecyclerView and observes the view model: it takes
 * whole-list updates and single-row refreshes, and it handles requests to dial a number or open a
 * URL. Row clicks come back through the listener interfaces and are passed on to the view model,
 * so the view model must exist before setObservers runs.
 */
package com.norletix.go_app.features.shop_directory.instructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.BaseFragment
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentListBinding
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.extensions.callPhoneNumber
import com.norletix.go_app.extensions.openUrl
import com.norletix.go_app.view_models.shop_directory.instructions.ShopDirectoryInstructionsViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.ListViewHolderListener
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.VinViewHolder
import com.norletix.go_app.views.list.form.ListData

class ShopDirectoryInstructionsFragment : BaseFragment(),
    AdditionalInfoViewHolderListener, ListViewHolderListener, OutOfNetworkViewHolderListener {

    private lateinit var shopDirectoryInstructionsViewModel: ShopDirectoryInstructionsViewModel

    /**
     * The layout id chosen for each item also serves as its view type, and getViewHolder maps
     * those same ids back to holders. A new row type therefore needs a branch in both methods. Any
     * item that matches none of the listed models falls back to R.layout.item and a
     * ListViewHolder.
     */
    private val listAdapter = object : ListItemRecyclerViewAdapter<ListData>() {
        override fun getLayoutId(position: Int, obj: ListData): Int {
            return when (obj) {
                is AdditionalInfoViewHolder.Model -> R.layout.item_additional_info
                is InstructionViewHolder.Model -> R.layout.item_instruction
                is OutOfNetworkViewHolder.Model -> R.layout.item_out_of_network
                is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                is VinViewHolder.Model -> R.layout.item_vin
                else -> R.layout.item
            }
        }

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.layout.item_instruction -> InstructionViewHolder(view)
                // The out-of-network and additional-info holders get this fragment as their
                // listener, so their buttons reach registerShopClicked and
                // onAdditionalInfoButtonClicked below.
                R.layout.item_out_of_network -> OutOfNetworkViewHolder(view, this@ShopDirectoryInstructionsFragment)
                R.layout.item_additional_info -> AdditionalInfoViewHolder(view, this@ShopDirectoryInstructionsFragment)
                R.layout.item_section_header -> SectionHeaderViewHolder(ItemSectionHeaderBinding.bind(view))
                R.layout.item_vin -> VinViewHolder(view)
                else -> ListViewHolder(ItemBinding.bind(view), listModelListener = this@ShopDirectoryInstructionsFragment)
            }
        }
    }

    companion object {
        /**
         * Only the shop key is written, so onCreate reads a null vehicle. The key strings must
         * match the ones read there.
         */
        fun newInstanceFromShop(shop: Shop): ShopDirectoryInstructionsFragment {
            val args = Bundle()
            args.putParcelable("com.norletix.go_app.shop", shop)

            val fragment = ShopDirectoryInstructionsFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The vehicle may be null, and in that case onCreate gets both shop and vehicle as null.
         */
        fun newInstanceFromVehicle(vehicle: Vehicle?): ShopDirectoryInstructionsFragment {
            val args = Bundle()
            args.putParcelable("com.norletix.go_app.vehicle", vehicle)

            val fragment = ShopDirectoryInstructionsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDisplayHomeAsUpEnabled = true
        setHomeButtonEnabled = true

        val context = requireContext()
        // The account is read from the session at creation time and handed to the view model.
        val account = SessionService(context).account

        // Each factory sets only one key, so at least one of these two values is null. The as?
        // cast yields null instead of throwing if the stored value has another type.
        val shop = arguments?.getParcelable("com.norletix.go_app.shop") as? Shop
        val vehicle = arguments?.getParcelable("com.norletix.go_app.vehicle") as? Vehicle

        // The factory lambda runs only when no view model exists yet for this fragment. On
        // recreation, the existing instance is returned and the arguments read above are not used.
        shopDirectoryInstructionsViewModel = ViewModelProviders.of(this, BaseViewModelFactory { ShopDirectoryInstructionsViewModel(account, shop, vehicle) })
                .get(ShopDirectoryInstructionsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentListBinding.inflate(inflater, container, false)

        with(binding.fragmentListRv) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.fl_gray_50))
            adapter = listAdapter
        }

        setObservers()

        return binding.root
    }

    override val supportActionBarTitle: String?
        get() = getString(R.string.fragment_shop_directory_instructions_shop_instructions)

    override val supportActionBarSubtitle: String?
        get() = null

    private fun setObservers() {
        // Observing with viewLifecycleOwner ties each observer to the current view, so calling
        // setObservers again in a later onCreateView does not stack observers. A null list becomes
        // empty, and null entries are dropped.
        shopDirectoryInstructionsViewModel.instructions.observe(this.viewLifecycleOwner, Observer { instructions ->
            listAdapter.setItems(instructions.orEmpty().filterNotNull())
        })

        // This replaces just the row at item.position. A null item or null listData is ignored.
        shopDirectoryInstructionsViewModel.itemRefreshed.observe(this.viewLifecycleOwner, Observer { item ->
            item?.listData?.let {
                listAdapter.setItem(item.position, it)
            }
        })

        // The phone number and URL go to the context extensions unchanged, with no check here.
        shopDirectoryInstructionsViewModel.callPhone.observe(this.viewLifecycleOwner, Observer { phoneNumber ->
            requireContext().callPhoneNumber(phoneNumber)
        })

        shopDirectoryInstructionsViewModel.openUrl.observe(this.viewLifecycleOwner, Observer { url ->
            requireContext().openUrl(url)
        })
    }

    /**
     * Each listener callback passes its argument to the matching view model method, and the list
     * changes come back through the observers above.
     */
    override fun onAdditionalInfoButtonClicked(expanded: Boolean) {
        shopDirectoryInstructionsViewModel.onAdditionalInfoButtonClicked(expanded)
    }

    override fun onListViewHolderClick(model: ListViewHolder.ListModel) {
        shopDirectoryInstructionsViewModel.onListViewHolderClick(model)
    }

    override fun registerShopClicked() {
        shopDirectoryInstructionsViewModel.registerShop()
    }
}
