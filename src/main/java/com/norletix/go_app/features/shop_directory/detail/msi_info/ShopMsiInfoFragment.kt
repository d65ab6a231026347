/*
 * Shows an information screen for one shop, filling its text from the shopName navigation argument
 * and sending taps on the dropdown prompt, website and hotline to the view model. The view model
 * answers through three event streams that the fragment observes to show an alert, open a link or
 * dial a number. onCreateView inflates the binding, fills and wires the views, then registers the
 * observers, so the click handlers are in place before any event can be observed.
 */
package com.norletix.go_app.features.shop_directory.detail.msi_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentShopMsiInfoBinding
import com.norletix.go_app.extensions.callPhoneNumber
import com.norletix.go_app.extensions.openUrl
import com.norletix.go_app.util.singularevent.SingularEventObserver
import com.norletix.go_app.view_models.shop_directory.detail.msi_info.ShopMsiInfoViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint

// Hilt builds its view model (ShopMsiInfoViewModel takes the session from Hilt).
@AndroidEntryPoint
class ShopMsiInfoFragment : Hilt_ShopMsiInfoFragment() {

    private val viewModel: ShopMsiInfoViewModel by viewModels()
    private val args: ShopMsiInfoFragmentArgs by navArgs()

    /**
     * Stays null until onCreateView inflates the layout.
     */
    private var binding: FragmentShopMsiInfoBinding? = null


    // MARK: - Observers

    private fun getOnCallHotlineNumber() = SingularEventObserver<String> { phoneNumber ->
        callPhoneNumber(phoneNumber)
    }

    /**
     * The positive button has a null listener, so OK only dismisses the dialog; nothing is shown
     * while the fragment has no context.
     */
    private fun getOnShowDropdownPrompt() = SingularEventObserver<Unit> {
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                .setMessage(context?.getString(R.string.fragment_shop_msi_info_dropdown_instructions))
                .setPositiveButton(context?.getString(R.string.ok_plain_text), null)
                .show()
        }
    }

    /**
     * The URL comes from the view model's event, and the link is opened only while the fragment
     * still has a context.
     */
    private fun getOnShowLearnMoreLink() = SingularEventObserver<String> { url ->
        context?.let { context ->
            context.openUrl(url)
        }
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops receiving events once the
     * fragment's view is destroyed.
     */
    private fun setObservers() {
        viewModel.callHotlineNumber.observe(viewLifecycleOwner, getOnCallHotlineNumber())
        viewModel.showDropdownPromptAlert.observe(viewLifecycleOwner, getOnShowDropdownPrompt())
        viewModel.showLearnMoreLink.observe(viewLifecycleOwner, getOnShowLearnMoreLink())
    }

    // MARK: BaseFragment
    override val supportActionBarTitle: String? get() = getString(R.string.fragment_shop_msi_info_congratulations)

    /**
     * Returning null leaves the action bar without a subtitle; only the title is set.
     */
    override val supportActionBarSubtitle: String? get() = null

    // MARK: - Fragment
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentShopMsiInfoBinding.inflate(inflater, container, false)
        binding?.apply {
            // The format string takes shopName twice. The argument may be null, and the formatted
            // text is then passed through applyPreferences with the view model's preferences.
            infoPart1Txt.text =
                context?.getString(R.string.fragment_shop_msi_info_part_1, args.shopName, args.shopName)?.applyPreferences(
                    viewModel.preferences)
            dropdownPromptTxt.setOnClickListener { viewModel.dropdownPromptClicked() }
            // The same address is shown here and passed on click, so the two literals must be
            // changed together.
            norletixWebsiteTxt.text = "https://www.vehicle-portal.example/ai"
            norletixWebsiteTxt.setOnClickListener {
                viewModel.learnMoreLinkClicked("https://www.vehicle-portal.example/ai")
            }
            // The displayed number and the dialed number both come from the same string resource.
            shopHotlineTxt.text = getString(R.string.norletix_hotline_number)
            shopHotlineTxt.setOnClickListener { viewModel.hotlineNumberClicked(getString(R.string.norletix_hotline_number)) }
        }
        setObservers()
        // The binding is non-null here because it was assigned at the start of this method.
        return binding!!.root
    }
}
