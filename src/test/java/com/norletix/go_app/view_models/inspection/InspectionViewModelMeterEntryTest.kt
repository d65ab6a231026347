/*
 * Runs a real InspectionViewModel over an in-memory Room database and proxy fakes to check how a
 * typed meter reading is stored or answered with a dialog, and when a meter item passes the
 * submission checks. The open helper points the model at form 4 and selects a vehicle with fixed
 * meter limits. Saves can be seen only through the DAO proxy, which appends each inserted form to
 * stored. For that reason, assertions on saves idle the main looper first so the queued work has
 * finished.
 */
package com.norletix.go_app.view_models.inspection

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.R
import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.features.inspections.data.remote.InspectionFormApi
import com.norletix.go_app.features.inspections.data.remote.SubmittedInspectionFormApi
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao
import com.norletix.go_app.models.AppDatabase
import com.norletix.go_app.models.comment.CommentDao
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.services.UserPreferencesService
import com.norletix.go_app.usecase.InspectionQueueUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Inspections: a meter entry item's reading, range-checked against the vehicle's meters before it is stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InspectionViewModelMeterEntryTest {
    /**
     * Implements interface T with java.lang.reflect.Proxy and sends each call to answer with its
     * Method and its arguments, which are empty when there are none. The default answer throws
     * with the method name, so any unexpected call fails the test. For a suspend method, returning
     * a plain value completes the call without suspending.
     */
    private inline fun <reified T> fake(crossinline answer: (Method, Array<Any?>) -> Any? = { m, _ -> error(m.name) }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m, a ?: arrayOf()) } as T

    /** A feature-flag source that has no flags set. */
    private val noFlags = fake<RemoteConfigRepository> { m, _ ->
        when (m.returnType) { java.lang.Boolean.TYPE -> false; java.lang.Long.TYPE -> 0L; java.lang.Double.TYPE -> 0.0; String::class.java -> ""; List::class.java -> emptyList<String>(); else -> null }
    }

    /**
     * The item given to validateMeterEntry. The first test expects its photo requirement to raise
     * a prompt that carries this same instance.
     */
    private val item = SubmittedInspectionItem(inspectionItemId = 8, inspectionItem = InspectionItem(requireMeterEntryPhotoVerification = true))
    private val form = SubmittedInspectionForm(id = 4, submittedInspectionItems = arrayListOf(SubmittedInspectionItem(inspectionItemId = 8)))
    private val stored = mutableListOf<SubmittedInspectionForm>()

    private fun open(): InspectionViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val session = SessionService(context, context.getSharedPreferences("t1-meter", Context.MODE_PRIVATE))
        val flags = FeatureFlags(FlagProvider(noFlags, noFlags, noFlags, noFlags, noFlags))
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val forms = InspectionFormRepository(database, fake<InspectionFormApi>(), CacheRepository(context, AnalyticsService(context, flags, session), session, false))
        // fetchSuspending returns the form only for id 4 and null otherwise. fetchObservable wraps
        // that same form object in LiveData. insertSuspending unpacks its vararg array, which must
        // hold exactly one form, into stored. Any other DAO call fails.
        val dao = fake<SubmittedInspectionFormDao> { m, a ->
            when (m.name) { "fetchSuspending" -> form.takeIf { a[0] == 4 }; "fetchObservable" -> MutableLiveData(form); "insertSuspending" -> { stored += (a[0] as Array<*>).single() as SubmittedInspectionForm; Unit }; else -> error(m.name) }
        }
        // These default fakes throw on any call, so the paths under test must not reach them.
        val submitted = SubmittedInspectionFormRepository(fake<CommentDao>(), dao, InspectionQueueUseCase(fake()), fake<SubmittedInspectionFormApi>())
        return InspectionViewModel(forms, submitted, UserPreferencesService(context, flags, session), NetworkService(context)).apply {
            submittedInspectionFormId.value = 4
            // Primary read today at 1,000, at most 500 a day, 1,200 suggested; secondary at 10, at most 5 a day.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            // These numbers give each out-of-range case below its own value: 900 is under the
            // 1,000 reading, 1,300 is above the 1,200 suggestion yet within 1,000 + 500, and a
            // secondary 9,000 is far past 10 + 5.
            selectVehicle(Vehicle(currentMeterDate = today, currentMeterValue = 1000.0, maxDailyMeterEntryValue = 500.0, maxMeterEntryValue = 1200.0,
                secondaryMeterDate = today, secondaryMeterValue = 10.0, maxDailySecondaryMeterEntryValue = 5.0))
        }
    }

    @Test
    fun anInRangeReadingIsStoredAndOutOfRangeReadingsAskFirst() {
        val vm = open()
        // The test expects the grouping comma to be accepted and 1,100 to be saved without a
        // dialog, because it lies between 1,000 and the 1,200 suggestion.
        vm.validateMeterEntry(item, "1,100", isPrimaryMeter = true, isOnline = true, location = null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1100.0, stored.single().submittedInspectionItems.single().meterEntryAttributes?.value)
        assertSame(item, vm.showPhotoRequiredPrompt.value?.peekContent()?.submittedInspectionItem)

        // Each reading is checked, and the dialog's key and message are read at once without
        // idling, so the dialog must be set during the call.
        val titles = listOf("900" to true, "1300" to true, "9000" to false).map { (value, primary) ->
            vm.validateMeterEntry(item, value, primary, isOnline = true, location = null)
            vm.showDialog.value.let { it?.key to it?.message?.resourceId }
        }
        assertEquals(listOf(
            "primary_meter_entry" to R.string.fragment_inspection_item_low_meter_body,
            "primary_meter_entry" to R.string.fragment_inspection_item_high_suggested_meter_body,
            "secondary_meter_entry" to R.string.fragment_inspection_item_high_max_meter_body), titles)
        // After idling there is still only one save, so no reading that raised a dialog was
        // stored.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, stored.size)

        // Offline there is no range check: the reading is stored as typed.
        vm.validateMeterEntry(item, "9000", isPrimaryMeter = false, isOnline = false, location = null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(9000.0, stored.last().submittedInspectionItems.single().secondaryMeterEntryAttributes?.value)
    }

    /** A required meter item with its secondary-reading flag unset, on a vehicle with a secondary meter: both readings in, it passes the submission checks. */
    @Test
    fun aMeterItemWithBothReadingsCanBeSubmitted() {
        val vm = open()
        vm.selectVehicle(Vehicle(secondaryMeter = true))
        // Changes the shared form in place, since the DAO fake hands out this same object. JUnit
        // builds a new test instance for each test, so this change does not reach the other test.
        form.submittedInspectionItems[0] = SubmittedInspectionItem(inspectionItemId = 8, inspectionItem = InspectionItem(required = true, type = InspectionItem.InspectionItemType.METER_ENTRY.rawValue),
            meterEntryAttributes = MeterEntry(value = 1100.0), secondaryMeterEntryAttributes = MeterEntry(value = 12.0))
        // Keeps submittedInspectionForm observed so that it is active while submitSelected runs.
        vm.submittedInspectionForm.observeForever {}
        vm.submitSelected()
        // There is no idling here, so the checks and the prompt must happen during submitSelected.
        // The prompt holds the very form object.
        assertNull(vm.showSubmissionErrors.value?.peekContent())
        assertSame(form, vm.showSubmissionPrompt.value?.peekContent())
    }
}
