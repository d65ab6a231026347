package com.norletix.go_app.features.shop_directory.detail

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go.common.services.SprigEventType
import com.norletix.go.common.services.SprigService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.findActivity
import com.norletix.go_app.extensions.openUrl
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.view_models.shop_directory.detail.ShopDetailViewModel
import com.norletix.go_app.views.compose.FLMessageDialog

private fun callShop(onEvent: (ShopDetailEvent) -> Unit, shop: Shop) {
  onEvent(ShopDetailEvent.CallShop(shop))
}

private fun getDirections(onEvent: (ShopDetailEvent) -> Unit, shop: Shop) {
  onEvent(ShopDetailEvent.GetDirections(shop))
}

private fun togglePreferred(
  onEvent: (ShopDetailEvent) -> Unit,
  shop: Shop,
  context: Context,
) {
  onEvent(ShopDetailEvent.TogglePreferredState)
  // Tracking failures must not affect toggling the preferred state.
  runCatching {
    // Checks the shop as passed in, so the favorite event is tracked only when this toggle marks a
    // shop that was not preferred.
    if (!shop.isPreferred()) {
      SprigService(context).track(SprigEventType.SHOP_LISTING_SAVED_AS_FAVORITE, context.findActivity())
    }
  }
}

private fun openShopStatusHelp(context: Context) {
  context.openUrl("https://help.vendor.example/help/s/article/Navigate-the-Shop-Directory#shop-status")
}

@Composable
fun ShopDetailScreen(viewModel: ShopDetailViewModel = hiltViewModel()) {
  val context = LocalContext.current
  val sprigService = SprigService(context)

  val viewState by viewModel.viewState.collectAsStateWithLifecycle()

  // Saveable so an open dialog survives configuration changes and process recreation.
  var showMapActionFailedAlert by rememberSaveable { mutableStateOf(false) }
  var showError by rememberSaveable { mutableStateOf<UiText?>(null) }

  // The constant key starts collection once per entry into composition, so recompositions never
  // re-subscribe to events.
  LaunchedEffect(true) {
    viewModel.events.collect { event ->
      when (event) {
        is ShopDetailEvent.ShowMapActionFailedAlert -> {
          showMapActionFailedAlert = true
        }

        is ShopDetailEvent.ShowError -> {
          // Other events are handled elsewhere and are ignored here.
          showError = event.error.asUiText(context)
        }

        else -> Unit
      }
    }
  }

  // Keyed on Unit, so the visit is tracked once each time the screen enters composition, not on
  // every recomposition.
  LaunchedEffect(Unit) {
    sprigService.track(SprigEventType.VISIT_SHOP_LISTING, context.findActivity())
  }

  Box(contentAlignment = Alignment.TopStart) {
    ShopDetailContent(
      state = viewState,
      onEvent = viewModel::onEvent,
    )

    // Only one dialog shows at a time; the map alert wins, and a pending error appears once that
    // alert is dismissed.
    when {
      showMapActionFailedAlert -> {
        FLMessageDialog(
          title = stringResource(R.string.fragment_base_invalid_address),
          message = stringResource(R.string.fragment_base_invalid_address_message),
          buttonText = stringResource(R.string.ok_plain_text),
          onButtonClick = { showMapActionFailedAlert = false },
          onDismissClick = { showMapActionFailedAlert = false },
        )
      }

      showError != null -> {
        FLMessageDialog(
          title = stringResource(R.string.error_plain_text),
          message = showError?.asString() ?: "",
          buttonText = stringResource(R.string.ok_plain_text),
          onButtonClick = { showError = null },
          onDismissClick = { showError = null },
        )
      }
    }
  }
}
