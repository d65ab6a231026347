/*
 * Checks what becomes of the report-problem sheet when its activity is destroyed and rebuilt from
 * saved state. The sheet is shown with an anonymous listener and found under its tag. The
 * activity's state is then saved into a bundle, and the activity is torn down. A second activity
 * is built from that bundle, and once the main looper drains, the tag no longer resolves. So the
 * sheet the framework rebuilt without a listener is not left attached.
 */
package com.norletix.go_app.features.shop_directory.detail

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

/** A shop's report-a-problem sheet (call or message support) as the device turns under it. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class ReportProblemFragmentTest {
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun aSheetTheDeviceTurnsUnderIsMadeAgainAndClosesWithoutItsListener() {
        val before = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ReportProblemFragment(object : ReportProblemListener {
            override fun callSupport() {}
            override fun messageSupport() {}
        }).show(before.get().supportFragmentManager, "reportProblem")
        // Drains the main looper so the transaction queued by show() commits before the lookup by
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(before.get().supportFragmentManager.findFragmentByTag("reportProblem"))
        // The bundle holds the fragment manager's saved state, and setup(saved) hands it to the
        // new activity; that is what makes the framework rebuild the sheet.
        val saved = Bundle().also { before.saveInstanceState(it) }
        before.pause().stop().destroy()
        // The device turned: the system makes the sheet again through its no-argument constructor.
        val after = Robolectric.buildActivity(AppCompatActivity::class.java).setup(saved)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(after.get().supportFragmentManager.findFragmentByTag("reportProblem"))
        after.pause().stop().destroy()
    }

    companion object { @BeforeClass @JvmStatic fun keyStore() = DeviceKeyStore.install() }
}
