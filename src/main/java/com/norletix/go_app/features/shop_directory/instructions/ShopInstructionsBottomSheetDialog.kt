/*
 * Renders a bottom sheet whose body is a Compose screen built from the session account's
 * preferences, and maps that screen's three callbacks onto navigation. Hilt supplies the session
 * service and navArgs supplies the shop id, and both are read while the content composes. Two
 * callbacks navigate through safeNavigate, while the call-shop callback only pops this dialog off
 * the back stack.
 */
package com.norletix.go_app.features.shop_directory.instructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.theme.GoTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@ExperimentalMaterialApi
@AndroidEntryPoint
class ShopInstructionsBottomSheetDialog : Hilt_ShopInstructionsBottomSheetDialog() {
  /**
   * Injected by Hilt before onCreateView runs; because it is lateinit, reading it any earlier
   * would throw.
   */
  @Inject
  lateinit var sessionService: SessionService

  /**
   * Parsed lazily, and shopId is read only when the auto-integrate callback fires.
   */
  val args: ShopInstructionsBottomSheetDialogArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)

    return ComposeView(requireContext()).apply {
      // Disposes the composition when the view tree's lifecycle owner is destroyed, so the content
      // goes away with the fragment's view.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        GoTheme {
          Box(contentAlignment = Alignment.TopStart) {
            val preferences = sessionService.account.getPreferences()

            ShopInstructionsBottomSheetScreen(
              preferences = preferences,
              onCallShop = { findNavController().popBackStack() },
              onSelectVehicle = {
                findNavController().safeNavigate(
                  ShopInstructionsBottomSheetDialogDirections.actionGlobalShowShopServiceInstructionsFragment()
                )
              },
              onShowAutoIntegrate = {
                findNavController().safeNavigate(
                  ShopInstructionsBottomSheetDialogDirections.actionGlobalShowVehiclePickupDialogFragment(args.shopId)
                )
              }
            )
          }
        }
      }
    }
  }
}
