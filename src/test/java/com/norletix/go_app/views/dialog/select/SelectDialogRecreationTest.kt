/*
 * Builds a work order picker and a service task form through their newInstance factories, each
 * with a listener object that does nothing. Each dialog is passed to turnDeviceUnder with the
 * host, the application and the server URL. The local API server starts once before the class,
 * after DeviceKeyStore.install, and is closed after all tests.
 */
package com.norletix.go_app.views.dialog.select

import android.app.Application
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.launcher.ApiServerProcess
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import com.norletix.go_app.testing.turnDeviceUnder
import com.norletix.go_app.views.dialog.select.types.service_task.form.ServiceTaskFormFragment
import com.norletix.go_app.views.dialog.select.types.work_order.SelectWorkOrderDialogFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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

    /**
     * Each test only builds its dialog; showing it and turning the device are left to
     * turnDeviceUnder.
     */
    private fun turnWith(dialog: DialogFragment) = turnDeviceUnder(host, app, server.url, dialog)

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
