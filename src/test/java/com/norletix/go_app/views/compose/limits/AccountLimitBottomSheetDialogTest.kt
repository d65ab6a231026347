/*
 * Shows the account limit sheet over a live activity, saves that activity's state, destroys it and
 * builds a new activity from the saved bundle, as a rotation does. The sheet is built with
 * newInstance and a callback that does nothing. The test then expects the rebuilt activity's
 * fragment manager to hold no fragment under the sheet's TAG.
 */
package com.norletix.go_app.views.compose.limits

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

/** The account limit sheet (a plan limit's usage and message) as the device turns under it. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class AccountLimitBottomSheetDialogTest {
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun aSheetTheDeviceTurnsUnderClosesRatherThanShowAnEmptyLimit() {
        val before = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        AccountLimitBottomSheetDialog.newInstance("Vehicles", 20L, 20L, message = "You have reached your limit of 20 vehicles", color = android.graphics.Color.RED) {}
            .show(before.get().supportFragmentManager, AccountLimitBottomSheetDialog.TAG)
        // show() only queues a fragment transaction; idling the main looper runs it, and without
        // this step findFragmentByTag would still return null.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(before.get().supportFragmentManager.findFragmentByTag(AccountLimitBottomSheetDialog.TAG))
        // saveInstanceState writes the fragment manager's state, including the shown sheet, into
        // this bundle; setup(saved) below restores the new activity from it.
        val saved = Bundle().also { before.saveInstanceState(it) }
        before.pause().stop().destroy()
        // The device turned: the sheet is made again from the saved state, without its limit and callback.
        val after = Robolectric.buildActivity(AppCompatActivity::class.java).setup(saved)
        shadowOf(Looper.getMainLooper()).idle()
        // Null means the sheet is gone from the new activity's fragment manager once the restore
        // and idle have run, not merely hidden.
        assertNull(after.get().supportFragmentManager.findFragmentByTag(AccountLimitBottomSheetDialog.TAG))
        after.pause().stop().destroy()
    }

    /**
     * Runs once before any test in the class, ahead of the first activity being built.
     */
    companion object { @BeforeClass @JvmStatic fun keyStore() = DeviceKeyStore.install() }
}
