package com.norletix.go_app.views.dialog.select

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.features.settings.SettingsActivity
import com.norletix.go_app.launcher.ApiServerProcess
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import com.norletix.go_app.launcher.StartScreens
import com.norletix.go_app.views.dialog.select.types.service_task.form.ServiceTaskFormFragment
import com.norletix.go_app.views.dialog.select.types.work_order.SelectWorkOrderDialogFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The work order picker and the new service task form, given their listener by the caller, as the device turns under them (shown over Settings, a screen of the app). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SelectDialogRecreationTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    @After
    fun endProcess() = AppHost.endProcess()

    /** Shows [dialog], turns the device, and asserts the dialog made again from the saved state has closed. */
    private fun turnWith(dialog: DialogFragment) {
        StartScreens.startSignedIn(host, server.url)
        val before = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.newIntent(app)).setup()
        dialog.show(before.get().supportFragmentManager, "dialog")
        host.pump()
        assertNotNull(before.get().supportFragmentManager.findFragmentByTag("dialog"))
        val saved = Bundle().also { before.saveInstanceState(it) }
        before.pause().stop().destroy()
        // The device turned: the system makes the dialog again from its arguments, without the caller's listener.
        val after = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.newIntent(app)).setup(saved)
        host.pump()
        assertNull(after.get().supportFragmentManager.findFragmentByTag("dialog"))
        after.pause().stop().destroy()
    }

    @Test
    fun aWorkOrderPickerTheDeviceTurnsUnderIsMadeAgainAndCloses() = turnWith(
        SelectWorkOrderDialogFragment.newInstance(
            R.string.fragment_service_reminder_list_select_work_order, "work_order", ArrayList(),
            Searchable.Query.SEARCHABLE_BY_NAME, ArrayList(),
            object : SingleSelectableItemListener { override fun onItemSelected(key: String, selectedItem: Selectable?) {} }
        )
    )

    @Test
    fun aServiceTaskFormTheDeviceTurnsUnderIsMadeAgainAndCloses() = turnWith(
        ServiceTaskFormFragment.newInstance("Tire Rotation", object : SelectableFormListener {
            override fun newSelectableItemSaved(selectableItem: Selectable) {}
        })
    )

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
