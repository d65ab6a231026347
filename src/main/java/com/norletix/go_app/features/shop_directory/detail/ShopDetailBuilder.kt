/*
 * Builds the ordered list of row models for a shop detail screen from an optional account and an
 * optional shop. buildDetails appends rows top to bottom: an instructions card whose wording
 * depends on an account feature, then a header, an optional map, address and phone rows, an
 * out-of-network warning, a national provider row, up to five discounts under a section header,
 * and finally a report-a-problem button. Rows that need missing shop data are skipped, but the
 * instructions card, the header and the button are added even when shop is null.
 */
package com.norletix.go_app.features.shop_directory.detail

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatNumber
import com.norletix.go_app.extensions.roundTwoDecimalPlaces
import com.norletix.go_app.features.shop_directory.detail.discounted_services.ShopDetailDiscountViewHolder
import com.norletix.go_app.models.Text
import com.norletix.go_app.models.account.Account
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.views.list.ButtonViewHolder
import com.norletix.go_app.views.list.details.DetailViewHolder
import com.norletix.go_app.views.list.details.header.DetailSectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData

import java.util.Locale

class ShopDetailBuilder(private val context: Context) {
    /**
     * Each constant's key string becomes the key of a DetailViewHolder or ButtonViewHolder model,
     * so a row keeps the same identifier whatever its displayed label.
     */
    enum class DetailKey(val key: String) {
        ADDRESS("address"),
        PHONE("phone"),
        NETWORK_STATUS("network_status"),
        NATIONAL_PROVIDER("national_provider"),
        REPORT_A_PROBLEM("report_a_problem"),
    }

    /**
     * Returns a new list on every call, and the order of the adds is the order of the rows. A null
     * account counts as lacking the feature. A null shop still yields three rows: the instructions
     * card, a header whose fields are all null, and the button.
     */
    fun buildDetails(account: Account?, shop: Shop?): List<ListData> {
        val data: MutableList<ListData> = mutableListOf()

        // Add Shop Instructions at the top of the page
        val hasPortalAccess = account?.hasFeature(Account.AccountFeatures.AUTO_INTEGRATE_MODULE) == true

        // hasPortalAccess chooses one of two title and message pairs. Without access the card gets
        // no button text, which hides its button, and showIcon false hides its icon.
        val instructionsTitle =
            if (hasPortalAccess) R.string.fragment_shop_detail_view_shop_instructions else R.string.fragment_shop_detail_maintenance_billing_account_required
        val instructionsMessage =
            if (hasPortalAccess) R.string.fragment_shop_detail_view_shop_instructions_message else R.string.fragment_shop_detail_maintenance_billing_account_required_message
        val instructionsButtonText = if (hasPortalAccess) R.string.fragment_shop_detail_view else null

        val shopInstructions = ShopDetailInstructionsViewHolder.Model(
            showIcon = hasPortalAccess,
            title = instructionsTitle,
            message = instructionsMessage,
            buttonText = instructionsButtonText
        )
        data.add(shopInstructions)

        // Add Shop Header Information
        val name = shop?.name
        val logo = shop?.logo
        // The distance is rounded to two decimals and then formatted. A null distance stays null
        // and is passed on to the header as null.
        val distance = shop?.distance?.let { it.roundTwoDecimalPlaces().formatNumber() }
        val phone = shop?.phone
        val address = shop?.address()
        data.add(
            ShopDetailHeaderViewHolder.Model(
                name = name,
                logo = logo,
                distance = distance,
                phoneNumber = phone,
                address = address
            )
        )

        // Add Shop Map Information
        shop?.latLng()?.let {
            data.add(ShopDetailMapViewHolder.Model(latLng = it))
        }

        // Add Shop Details
        shop?.fullAddress()?.let {
            data.add(
                DetailViewHolder.Model(
                    key = DetailKey.ADDRESS.key,
                    label = R.string.fragment_shop_detail_address,
                    value = Text(
                        action = Text.Action.VALUE_FIRST,
                        text = it
                    ),
                    valueColor = R.color.fl_gray_900,
                    iconImage = null,
                    iconTint = null,
                    backgroundColor = null,
                    details = null,
                    isActionable = true
                )
            )
        }

        // PhoneNumberUtils.formatNumber formats for the device locale's country and may return
        // null when it cannot format the number. In that case the elvis operator falls back to the
        // raw phone string.
        shop?.phone?.let {
            data.add(
                DetailViewHolder.Model(
                    key = DetailKey.PHONE.key,
                    label = R.string.fragment_shop_detail_phone,
                    value = Text(
                        action = Text.Action.VALUE_FIRST,
                        text = PhoneNumberUtils.formatNumber(
                            it, Locale.getDefault().country
                        ) ?: it
                    ),
                    valueColor = R.color.fl_blue_700,
                    iconImage = null,
                    iconTint = null,
                    backgroundColor = null,
                    details = null,
                    isActionable = true
                )
            )
        }

        // Add Shop Network Information
        val isOutOfNetwork = shop?.status() == Shop.Status.OUT_OF_NETWORK
        // A null shop makes status() unreachable, so the comparison is false and the network row
        // is added only for shops whose status is OUT_OF_NETWORK.
        if (isOutOfNetwork) {
            val outOfNetworkText = context.getString(R.string.fragment_shop_detail_out_of_network_message)
            val learnMoreText =
                context.getString(R.string.fragment_shop_detail_learn_more)
            val details =
                SpannableStringBuilder().append(outOfNetworkText).append(". ").append(learnMoreText)

            val learnMoreSpanColor =
                ContextCompat.getColor(context, R.color.fl_blue_700)
            // The span runs from the start of learnMoreText to the end of the builder, so only the
            // "learn more" tail is drawn in blue after the message and the ". " separator. The
            // flags value is 0.
            details.setSpan(
                ForegroundColorSpan(learnMoreSpanColor),
                details.indexOf(learnMoreText),
                details.length,
                0
            )

            // This warning row is not actionable. isNational is true whenever the shop has a
            // national company, even one without a name.
            data.add(
                DetailViewHolder.Model(
                    key = DetailKey.NETWORK_STATUS.key,
                    label = R.string.fragment_shop_detail_network_status,
                    value = Text(
                        action = Text.Action.RESOURCE_FIRST,
                        resId = R.string.fragment_shop_detail_out_of_network
                    ),
                    valueColor = R.color.fl_danger,
                    iconImage = R.drawable.ic_line_alert,
                    iconTint = R.color.fl_danger,
                    backgroundColor = null,
                    details = details,
                    isActionable = false,
                    isNational = shop?.nationalCompany != null
                )
            )
        }

        // Add Shop National Company Information
        shop?.nationalCompany?.name?.let {
            data.add(
                DetailViewHolder.Model(
                    key = DetailKey.NATIONAL_PROVIDER.key,
                    label = R.string.fragment_shop_detail_national_provider,
                    value = Text(
                        action = Text.Action.VALUE_FIRST,
                        text = it
                    ),
                    valueColor = R.color.fl_gray_900,
                    iconImage = null,
                    iconTint = null,
                    backgroundColor = null,
                    details = null,
                    isActionable = false,
                    isNational = false
                )
            )
        }

        // Add the Shop Discounts Info
        val shopDiscounts = shop?.discounts()
        // isNullOrEmpty smart-casts shopDiscounts to non-null, so this block runs only when there
        // is at least one discount.
        if (!shopDiscounts.isNullOrEmpty()) {
            val sectionTitle = Text(
                action = Text.Action.RESOURCE_FIRST,
                resId = R.string.fragment_shop_detail_discounted_services
            )
            // The "show all" action appears only with more than five discounts. Six discounts get
            // the action plus five rows, while exactly five get five rows and no action.
            val sectionAction = if (shopDiscounts.size > 5) {
                Text(
                    action = Text.Action.RESOURCE_FIRST,
                    resId = R.string.fragment_shop_detail_show_all
                )
            } else null

            data.add(
                DetailSectionHeaderViewHolder.Model(
                    title = sectionTitle,
                    action = sectionAction
                )
            )

            // At most five discount rows are added. Every row except the last gets a separator, so
            // three discounts give separators on indices 0 and 1 only.
            val discountsToShow = if (shopDiscounts.size >= 5) shopDiscounts.take(5) else shopDiscounts
            discountsToShow.forEachIndexed { index, shopDiscount ->
                data.add(
                    ShopDetailDiscountViewHolder.Model(
                        shopDiscount = shopDiscount,
                        useSeparator = index != discountsToShow.lastIndex
                    )
                )
            }
        }

        // Add the Report a Problem button
        data.add(
            ButtonViewHolder.Model(
                key = DetailKey.REPORT_A_PROBLEM.key,
                title = R.string.fragment_shop_detail_report_a_problem,
                titleColor = R.color.fl_gray_600,
                backgroundColor = R.color.fl_gray_50,
                iconTint = R.color.fl_white
            )
        )
        // The report-a-problem button is always the final row, whatever the shop data.
        return data
    }
}
