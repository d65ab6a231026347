/*
 * Lists the one-off events a shop detail screen can emit, each carrying only the data needed to
 * act on it. User-facing messages form a separate sealed hierarchy that joins the event stream
 * only when wrapped in ShowMessage.
 */
package com.norletix.go_app.features.shop_directory.detail

import androidx.annotation.StringRes
import com.norletix.go_app.models.shop.Shop

sealed class ShopDetailViewEvent {
    sealed class Message {
        /**
         * Info is a plain class rather than a data class, so two instances with the same stringId
         * are not equal.
         */
        class Info(
            @StringRes val stringId: Int,
        ) : Message()

        /**
         * The error is nullable, so handlers must cope with a failure that carries no Throwable.
         */
        data class ErrorOccurred(
            val error: Throwable?,
        ) : Message()

        data class UnableToLoadDetails(
            val error: Throwable?,
        ) : Message()

        data class FailedToTogglePreferredState(
            val error: Throwable?,
        ) : Message()

        data class FailedToPostReview(val error: Throwable?) : Message()
    }

    object ReportAProblem : ShopDetailViewEvent()

    data class OpenWebPage(val url: String) : ShopDetailViewEvent()

    data class ShowMessage(val message: Message) : ShopDetailViewEvent()

    /**
     * GetDirections and ShowMap hold identical fields; only the event type tells them apart.
     */
    data class GetDirections(
        val address: String,
        val name: String,
    ) : ShopDetailViewEvent()

    data class ShowMap(
        val address: String,
        val name: String,
    ) : ShopDetailViewEvent()

    data class CallNumber(val number: String) : ShopDetailViewEvent()

    data class ShowReviewPage(val shop: Shop) : ShopDetailViewEvent()

    object ShowOutOfNetworkAlert : ShopDetailViewEvent()

    data class ShowDiscounts(val shop: Shop) : ShopDetailViewEvent()

    data class ViewShopInstructions(val shop: Shop) : ShopDetailViewEvent()

    data class ShowLearnMoreMSIInfo(val shop: Shop) : ShopDetailViewEvent()
}
