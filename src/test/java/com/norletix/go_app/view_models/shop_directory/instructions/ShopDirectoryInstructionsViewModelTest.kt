/*
 * Builds ShopDirectoryInstructionsViewModel directly from an account, an optional shop and an
 * optional vehicle. The instruction rows can be read straight after construction, without idling a
 * looper. The first test checks which rows and string resources appear for a national shop with a
 * vehicle, an independent shop with no contact settings and no vehicle, and no shop at all. The
 * second feeds rows back into the click handlers and reads the callPhone, openUrl and
 * itemRefreshed outputs.
 */
package com.norletix.go_app.view_models.shop_directory.instructions

import android.app.Application
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.AutoIntegrateSettings
import com.norletix.go_app.R
import com.norletix.go_app.features.shop_directory.instructions.AdditionalInfoViewHolder
import com.norletix.go_app.features.shop_directory.instructions.InstructionViewHolder
import com.norletix.go_app.features.shop_directory.instructions.OutOfNetworkViewHolder
import com.norletix.go_app.features.shop_directory.instructions.ShopDirectoryInstructionsBuilder.ListKey
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.VinViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Shop directory: the service instructions built from the account's fleet contact, the shop and the vehicle, and the taps on its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopDirectoryInstructionsViewModelTest {
    /**
     * An account with fleet contact settings. Its third value shows up below as the additional
     * notes text.
     */
    private val account = Account(autoIntegrateSettings = AutoIntegrateSettings("Dana", "5551234567", "Ask for Bob"))
    /**
     * A shop counts as national here only when nationalCompany is set.
     */
    private fun shop(national: Boolean) = Shop(featuresByCategory = emptyMap(), orderedFeatures = emptyList(), id = 1).apply {
        if (national) nationalCompany = Shop(featuresByCategory = emptyMap(), orderedFeatures = emptyList(), id = 2)
    }
    /**
     * Takes the last instruction row with number n and returns its string resource. It throws if
     * no instruction row has that number.
     */
    private fun shopInstruction(vm: ShopDirectoryInstructionsViewModel, n: Int) =
        vm.instructions.value!!.filterIsInstance<InstructionViewHolder.Model>().last { it.number == n }.instruction.resourceId

    @Test
    fun sectionsFollowTheShopVehicleAndFleetContact() {
        val vm = ShopDirectoryInstructionsViewModel(account, shop(national = true), Vehicle(id = 4, name = "Van 4", vin = "VIN4"))
        val rows = vm.instructions.value!!
        // For a national shop, the register-shop row comes first.
        assertEquals(OutOfNetworkViewHolder.Model(R.string.fragment_shop_directory_instructions_register_shop), rows.first())
        assertEquals(R.string.fragment_shop_directory_instructions_national_shop_instruction_1, shopInstruction(vm, 1))
        assertEquals(R.string.fragment_shop_directory_instructions_national_shop_instruction_3, shopInstruction(vm, 3))
        assertEquals("VIN4", rows.filterIsInstance<VinViewHolder.Model>().single().vinNumber)
        val phone = rows.filterIsInstance<ListViewHolder.ListModel>().single { it.id == ListKey.PHONE.key }
        // With a contact phone on the account, the phone row's description uses this colour.
        assertEquals(R.color.fl_blue_700, phone.descriptionTextColor)

        // Default account, independent shop, no vehicle.
        val independent = ShopDirectoryInstructionsViewModel(Account(), shop(national = false), null)
        assertEquals(R.string.fragment_shop_directory_instructions_independent_shop_instruction_1, shopInstruction(independent, 1))
        assertTrue(independent.instructions.value!!.none { it is VinViewHolder.Model })
        val noPhone = independent.instructions.value!!.filterIsInstance<ListViewHolder.ListModel>().single { it.id == ListKey.PHONE.key }
        // Without contact settings, the phone row reads "N/A" and has no colour.
        assertEquals("N/A" to null, noPhone.description to noPhone.descriptionTextColor)
        // With no shop at all, the general first instruction is used.
        assertEquals(R.string.fragment_shop_directory_instructions_shop_instruction_1,
            shopInstruction(ShopDirectoryInstructionsViewModel(account, null, null), 1))
    }

    @Test
    fun tapsDialOpenTheSiteOrToggleTheNotes() {
        val vm = ShopDirectoryInstructionsViewModel(account, null, null)
        val rows = vm.instructions.value!!
        val phone = rows.filterIsInstance<ListViewHolder.ListModel>().single { it.id == ListKey.PHONE.key }
        vm.onListViewHolderClick(phone)
        // Tapping the phone row dials exactly the text the row shows.
        assertEquals(phone.description, vm.callPhone.value)
        vm.onListViewHolderClick(rows.filterIsInstance<ListViewHolder.ListModel>().single { it.id == ListKey.SUPPORT.key })
        // The support row dials a fixed number whatever the account holds, and sets no URL.
        assertEquals("1-800-555-0100", vm.callPhone.value)
        assertNull(vm.openUrl.value)
        vm.onListViewHolderClick(rows.filterIsInstance<ListViewHolder.ListModel>().single { it.id == ListKey.WEBSITE.key })
        // The website row sets openUrl instead.
        assertEquals("https://www.vendor.example/ai", vm.openUrl.value)

        val notesAt = rows.indexOfFirst { it is AdditionalInfoViewHolder.Model }
        // The notes row starts collapsed, with the show label and the account's notes text.
        assertEquals(AdditionalInfoViewHolder.Model(R.string.fragment_shop_directory_instructions_show_additional_notes, "Ask for Bob", false), rows[notesAt])
        // The argument is the current state, so false means the row expands.
        vm.onAdditionalInfoButtonClicked(expanded = false)
        assertEquals(notesAt, vm.itemRefreshed.value!!.position)
        // The refreshed model keeps the row's index, so only that row is redrawn, now with the
        // hide label and expanded set to true.
        assertEquals(AdditionalInfoViewHolder.Model(R.string.fragment_shop_directory_instructions_hide_additional_notes, "Ask for Bob", true), vm.itemRefreshed.value!!.listData)
    }
}
