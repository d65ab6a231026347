package com.norletix.go_app.features.shop_directory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norletix.go_app.R
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.view_models.shop_directory.ShopDirectoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hosts the shop directory (map, search, filters and shop cards) as one Compose screen. The
 * screen's own view model drives it; this fragment only supplies the title and the view.
 */
@AndroidEntryPoint
class ShopDirectoryFragment : Hilt_ShopDirectoryFragment() {

    companion object {
        fun newInstance(): ShopDirectoryFragment = ShopDirectoryFragment()
    }

    override val supportActionBarTitle: String?
        get() = context?.getString(R.string.shop_directory_title)

    override val supportActionBarSubtitle: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposed with the fragment's view lifecycle, so it follows back-stack transitions.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ShopDirectoryFragmentLambda3() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ShopDirectoryActivity opens a shown shop itself; in the navigation graph the shop's
        // detail is this fragment's action.
        if (activity is ShopDirectoryActivity) return
        val sharedViewModel: ShopDirectoryViewModel by activityViewModels()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModel.events.collect {
                    if (it is ShopDirectoryViewEvent.ShowShop) it.shop.id?.let { shopId ->
                        findNavController().safeNavigate(ShopDirectoryFragmentDirections.actionViewShopDetail(shopId.toInt()))
                    }
                }
            }
        }
    }
}
