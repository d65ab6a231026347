package com.norletix.go_app.features.parts.list.presentation.bottom_sheet

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The parts list's barcode sheet (create or update a part from a scanned barcode) as the device turns under it. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class PartBarcodeBottomSheetDialogTest {
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun aSheetTheDeviceTurnsUnderClosesRatherThanOfferActionsThatDoNothing() {
        val before = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        PartBarcodeBottomSheetDialog.newInstance("012345678905", true, false, {}, {}).show(before.get().supportFragmentManager, PartBarcodeBottomSheetDialog.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(before.get().supportFragmentManager.findFragmentByTag(PartBarcodeBottomSheetDialog.TAG))
        val saved = Bundle().also { before.saveInstanceState(it) }
        before.pause().stop().destroy()
        // The device turned: the sheet is made again from the saved state, without the scan and its actions.
        val after = Robolectric.buildActivity(AppCompatActivity::class.java).setup(saved)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(after.get().supportFragmentManager.findFragmentByTag(PartBarcodeBottomSheetDialog.TAG))
        after.pause().stop().destroy()
    }

    companion object { @BeforeClass @JvmStatic fun keyStore() = DeviceKeyStore.install() }
}
