package com.norletix.go_app.features.shop_directory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.norletix.go_app.R
import dagger.hilt.android.AndroidEntryPoint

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
}
