/*
 * Builds the ordered row models for a shop-directory instructions screen from an optional shop, an
 * optional vehicle and the account given at construction. `buildDetails` appends sections in a
 * fixed order: an out-of-network notice when the shop is unavailable, identification, driver
 * instructions ending in an additional-info row, shop instructions, vehicle information when a
 * vehicle is given, fleet contact, and additional information. `generateAdditionalInfo` supplies
 * the additional-info row; `buildDetails` always asks for its collapsed form, and callers can
 * request the expanded form directly. Every account-derived value is read through safe calls, so a
 * null account or null settings yields null text rather than a failure.
 */
package com.norletix.go_app.features.shop_directory.instructions

import android.telephony.PhoneNumberUtils
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.Text
import com.norletix.go.common.model.Account
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.VinViewHolder
import com.norletix.go_app.views.list.form.ListData
import java.util.Locale

/**
 * The account may be null; then contact name and driver instructions come out null, the phone
 * reads "N/A", and no value gets the highlight colour.
 */
class ShopDirectoryInstructionsBuilder(private val account: Account?) {

    /**
     * These keys become the ids of the phone, website and support rows; the three values are
     * distinct, so each id identifies exactly one row.
     */
    enum class ListKey(val key: Int) {
        PHONE(1),
        WEBSITE(2),
        SUPPORT(3)
    }

    /**
     * Each call returns a fresh list, so rebuilding never mutates a list handed out earlier. A
     * null shop adds no notice and selects the generic wording for shop steps 1 and 3.
     */
    fun buildDetails(
        shop: Shop?,
        vehicle: Vehicle?
    ): List<ListData> {
        val content = mutableListOf<ListData>()
        // With a null shop the safe call yields null, which never equals Unavailable, so the
        // notice row is added only for a real shop in that status.
        if (shop?.verificationStatus() == Shop.VerificationStatus.Unavailable) {
            content.add(
                OutOfNetworkViewHolder.Model(
                    R.string.fragment_shop_directory_instructions_register_shop
                )
            )
        }

        // Header - Identification
        content += listOf(
            SectionHeaderViewHolder.Model(
                titleResId = R.string.fragment_shop_directory_instructions_identification
            ),
            ListViewHolder.ListModel(
                title = UiText.StringResource(R.string.fragment_shop_directory_instructions_fleet_management_company),
                description = "Contoso"
            ),
            ListViewHolder.ListModel(
                title = UiText.StringResource(R.string.fragment_shop_directory_instructions_approval_system),
                description = Account.AccountFeatures.AUTO_INTEGRATE_MODULE.displayName,
                showDivider = false
            ),

            // Header - Driver Instructions
            SectionHeaderViewHolder.Model(
                titleResId = R.string.fragment_shop_directory_instructions_driver_instructions
            ),
            InstructionViewHolder.Model(
                number = 1,
                instruction = Text(Text.Action.RESOURCE_FIRST, R.string.fragment_shop_directory_instructions_driver_instruction_1)
            ),
            InstructionViewHolder.Model(
                number = 2,
                instruction = Text(Text.Action.RESOURCE_FIRST, R.string.fragment_shop_directory_instructions_driver_instruction_2)
            ),
            generateAdditionalInfo(false)
        )

        // Header - Shop Instructions
        content += listOf(
            SectionHeaderViewHolder.Model(
                titleResId = R.string.fragment_shop_directory_instructions_shop_instructions
            ),
            InstructionViewHolder.Model(
                number = 1,
                instruction = Text(
                    Text.Action.RESOURCE_FIRST,
                    if (shop != null) {
                        // Example: a shop whose nationalCompany is set gets the national wording
                        // for steps 1 and 3, a shop with a null nationalCompany gets the
                        // independent wording, and a null shop falls to the generic string.
                        if (shop.nationalCompany != null) {
                            R.string.fragment_shop_directory_instructions_national_shop_instruction_1
                        } else {
                            R.string.fragment_shop_directory_instructions_independent_shop_instruction_1
                        }
                    } else {
                        R.string.fragment_shop_directory_instructions_shop_instruction_1
                    }
                )
            ),
            InstructionViewHolder.Model(
                number = 2,
                instruction = Text(Text.Action.RESOURCE_FIRST, R.string.fragment_shop_directory_instructions_shop_instruction_2)
            ),
            InstructionViewHolder.Model(
                number = 3,
                instruction =  Text(
                    Text.Action.RESOURCE_FIRST,
                    if (shop != null) {
                        // The same three-way choice as step 1 is repeated here, so the two steps
                        // always use the same variant for a given shop.
                        if (shop.nationalCompany != null) {
                            R.string.fragment_shop_directory_instructions_national_shop_instruction_3
                        } else {
                            R.string.fragment_shop_directory_instructions_independent_shop_instruction_3
                        }
                    } else {
                        R.string.fragment_shop_directory_instructions_shop_instruction_3
                    }
                )
            )
        )

        // Header - Vehicle Information
        if (vehicle != null) {
            // The whole section, including its header, is left out when there is no vehicle. Null
            // vehicle fields pass through as null descriptions, and the year is turned into text
            // only when it is present.
            content += listOf(
                SectionHeaderViewHolder.Model(
                    titleResId = R.string.fragment_shop_directory_instructions_vehicle_information
                ),
                VinViewHolder.Model(
                    R.string.fragment_shop_directory_instructions_vin,
                    vehicle.vin
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_shop_directory_instructions_license_plate),
                    description = vehicle.licensePlate
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_shop_directory_instructions_year),
                    description = vehicle.year?.toString()
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_shop_directory_instructions_make),
                    description = vehicle.make
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_shop_directory_instructions_model),
                    description = vehicle.model
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_shop_directory_instructions_name),
                    description = vehicle.name,
                    showDivider = false
                )
            )
        }

        // True only when a contact phone is stored. It drives the blue colour of the phone,
        // website and support values alike, so the website and support rows lose the colour
        // whenever the phone is missing, even though their own text is fixed. A present phone is
        // formatted for the device's default-locale country; a missing phone, settings or account
        // shows "N/A".
        val hasValidSettings = (account?.autoIntegrateSettings?.autoIntegrateContactPhone != null)

        // Header - Fleet Contact
        content += listOf(
            SectionHeaderViewHolder.Model(
                titleResId = R.string.fragment_shop_directory_instructions_fleet_contact
            ),
            ListViewHolder.ListModel(
                title = UiText.StringResource(R.string.fragment_shop_directory_instructions_name),
                description = account?.autoIntegrateSettings?.autoIntegrateContactName
            ),
            ListViewHolder.ListModel(
                id = ListKey.PHONE.key,
                title = UiText.StringResource(R.string.fragment_shop_directory_instructions_phone),
                description = account?.autoIntegrateSettings?.autoIntegrateContactPhone?.let {
                    // The formatting uses the device's default locale country. A phone the
                    // formatter cannot format is shown as stored.
                    PhoneNumberUtils.formatNumber(it, Locale.getDefault().country) ?: it
                } ?: "N/A",
                descriptionTextColor = if (hasValidSettings) R.color.fl_blue_700 else null,
                showDivider = false
            ),

            // Header - Additional Information
            SectionHeaderViewHolder.Model(
                titleResId = R.string.fragment_shop_directory_instructions_additional_info
            ),
            ListViewHolder.ListModel(
                id = ListKey.WEBSITE.key,
                title = UiText.StringResource(R.string.fragment_shop_directory_instructions_show_website),
                description = "https://www.shop-network.example/ai",
                descriptionTextColor = if (hasValidSettings) R.color.fl_blue_700 else null,
                showDivider = true
            ),
            ListViewHolder.ListModel(
                id = ListKey.SUPPORT.key,
                title = UiText.StringResource(R.string.fragment_shop_directory_instructions_norletix_support),
                description = "1-800-555-0100",
                descriptionTextColor = if (hasValidSettings) R.color.fl_blue_700 else null,
                showDivider = false
            )
        )
        // The mutable list is returned as a read-only List; its order is the order the sections
        // were appended above.
        return content
    }

    /**
     * Produces the row with a label that matches its state: when expanded it offers to hide the
     * notes, and when collapsed it offers to show them.
     */
    fun generateAdditionalInfo(expanded: Boolean): AdditionalInfoViewHolder.Model {
        val label = if (expanded)
                R.string.fragment_shop_directory_instructions_hide_additional_notes
            else
                R.string.fragment_shop_directory_instructions_show_additional_notes
        // The message does not depend on expanded, so toggling changes only the label and the
        // flag; it is null when the account, its settings or the instructions are missing.
        val message = account?.autoIntegrateSettings?.autoIntegrateDriverInstructions

        // Passing expanded through lets the row model carry its own state, so a caller can flip it
        // and rebuild with the opposite value.
        return AdditionalInfoViewHolder.Model(label, message, expanded)
    }
}
