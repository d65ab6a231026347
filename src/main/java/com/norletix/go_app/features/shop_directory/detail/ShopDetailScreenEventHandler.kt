/*
 * Turns each view event from the shop detail screen into a side effect: a dialing, map or web
 * intent through Context extensions, a toast, or a write to one of two shared Compose states. It
 * is used as a FlowCollector, so each collected event runs emit once, in order. The UI that owns
 * showError and showMapActionFailedAlert reads them to show dialogs, while this class only sets
 * them and never clears them.
 */
package com.norletix.go_app.features.shop_directory.detail

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.callPhoneNumber
import com.norletix.go_app.extensions.openUrl
import com.norletix.go_app.extensions.showMap
import kotlinx.coroutines.flow.FlowCollector

class ShopDetailScreenEventHandler(
    val context: Context,
    val showError: MutableState<UiText?>,
    val showMapActionFailedAlert: MutableState<Boolean>,
) : FlowCollector<ShopDetailViewEvent> {

    override suspend fun emit(value: ShopDetailViewEvent) {
        when (value) {
            is ShopDetailViewEvent.CallNumber -> context.callPhoneNumber(value.number)
            // The alert is shown when no app could open the map.
            is ShopDetailViewEvent.GetDirections -> {
                // The flag is written on every map event, so a later success sets it back to
                // false; this case differs from ShowMap only by the extra true argument.
                showMapActionFailedAlert.value = !context.showMap(value.address, value.name, true)
            }
            is ShopDetailViewEvent.ShowMap -> {
                showMapActionFailedAlert.value = !context.showMap(value.address, value.name)
            }
            is ShopDetailViewEvent.ShowMessage -> {
                when (val message = value.message) {
                    is ShopDetailViewEvent.Message.ErrorOccurred -> {
                        // If the error or its message is null, showError keeps its previous value
                        // and nothing new is shown.
                        message.error?.message?.let { error ->
                            showError.value = UiText.DynamicString(error)
                        }
                    }
                    is ShopDetailViewEvent.Message.Info -> {
                        // Info messages go to a long toast rather than to showError, so they leave
                        // the shared state alone.
                        Toast.makeText(
                            context,
                            context.getString(message.stringId),
                            Toast.LENGTH_LONG,
                        ).show()
                    }
                    is ShopDetailViewEvent.Message.FailedToPostReview -> {
                        showError.value =
                            UiText.StringResource(R.string.fragment_shop_directory_failed_to_post_review)
                    }
                    is ShopDetailViewEvent.Message.FailedToTogglePreferredState -> {
                        showError.value =
                            UiText.StringResource(R.string.fragment_shop_directory_failed_to_update_shop)
                    }
                    is ShopDetailViewEvent.Message.UnableToLoadDetails -> {
                        showError.value =
                            UiText.StringResource(R.string.fragment_shop_directory_failed_to_load_shop)
                    }
                }
            }
            is ShopDetailViewEvent.OpenWebPage -> context.openUrl(value.url)
            else -> Unit
        }
    }
}
