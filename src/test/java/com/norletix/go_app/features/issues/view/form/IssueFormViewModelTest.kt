/*
 * Tests the new-issue form view model for vehicle 4 when the server refuses the save. Fake
 * Retrofit interfaces, built as dynamic proxies, answer every read with an empty result. The fake
 * create records the DTO it was sent and returns a 422 error with a field error for summary. The
 * test signs in an account, waits for the form to be Ready and saves it. It then checks that the
 * error is attached to the summary field and listed in the form's messages. Last, it posts a local
 * comment through EventBus and checks that the comment is kept while the error state shows.
 */
package com.norletix.go_app.features.issues.view.form

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Comment
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.attachments.LocalCommentEvent
import com.norletix.go_app.features.issues.data.IssueDto
import com.norletix.go_app.features.issues.data.IssuePrioritiesApi
import com.norletix.go_app.features.issues.data.IssuesApi
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.contact.ContactRepository
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.views.compose.form.FormData
import java.lang.reflect.Proxy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

/** Issues: the new-issue form of a vehicle, and a save the server refuses (field errors shown, local comments kept). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IssueFormViewModelTest {
    /**
     * Every IssueDto the fake create received, in call order.
     */
    private val created = mutableListOf<IssueDto>()

    /** Retrofit interfaces at the edge: the server refuses the create with a field error; reads answer empty. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> edge(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "query" -> if (type.simpleName == "CustomFieldApi") emptyList<Any>() else Response.success(emptyList<Any>())
            "getVehicle" -> Vehicle(id = 4, name = "Truck 4")
            "create" -> {
                // The DTO is recorded before the refusal, so the test can check what was sent even
                // though the save fails.
                created += args[0] as IssueDto
                Response.error<IssueDto>(422, """{"errors":{"summary":["can't be blank"]}}""".toResponseBody("application/json".toMediaType()))
            }
            "toString" -> type.simpleName
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            else -> throw UnsupportedOperationException(method.name)
        }
    } as T

    @Test
    fun refusedSaveShowsTheServerErrorOnItsFieldAndKeepsLocalCommentsInTheErrorState() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val prefs = context.getSharedPreferences("session-test", Context.MODE_PRIVATE)
        // SessionService reads the signed-in account from this key as JSON, written synchronously
        // before the view model is built.
        prefs.edit().putString("account", Gson().toJson(Account(id = 5))).commit()
        val vm = IssueFormViewModel(
            SessionService(context, prefs), edge(com.norletix.go_app.repositories.vehicle.VehicleRepository::class.java),
            EquipmentRepository(edge(com.norletix.go_app.api.EquipmentApi::class.java)),
            CustomFieldRepository(edge(com.norletix.go_app.api.CustomFieldApi::class.java)),
            ContactRepository(edge(com.norletix.go_app.api.ContactApi::class.java)),
            IssuesApi(edge(com.norletix.go_app.features.issues.data.RetrofitIssuesApi::class.java), edge(sdk.IssuesSdkApi::class.java)),
            IssuePrioritiesApi(edge(com.norletix.go_app.features.issues.data.RetrofitIssuePrioritiesApi::class.java)),
            SavedStateHandle(mapOf("asset_id" to 4, "asset_type" to "Vehicle")),
        )
        // Draining the main looper lets the form finish loading into the Ready state.
        shadowOf(Looper.getMainLooper()).idle()
        val ready = vm.state.value as IssueFormState.Ready
        assertTrue(ready.formData.map.containsKey(IssueFormMapper.IssueKey.SUMMARY.key))

        // Saving with empty form data still sends a create for asset 4.
        vm.onEvent(IssueFormEvent.Save(FormData(emptyMap())))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(4), created.map { it.assetId })
        val error = vm.state.value as IssueFormState.SaveError
        // The server's "can't be blank" for the key summary becomes "Summary can't be blank" on
        // that field.
        assertEquals(UiText.DynamicString("Summary can't be blank"), error.formData.map.getValue("summary").error)
        // Each message in the summary is prefixed with a newline and a bullet; with one error,
        // that gives a single such line.
        assertEquals("\n• Summary can't be blank", error.formData.errorMessages)

        // A comment added while the error shows stays in the error state.
        EventBus.getDefault().post(LocalCommentEvent(listOf(Comment(comment = "flat tyre"))))
        val afterComment = vm.state.value as IssueFormState.SaveError
        // The comment count comes from the local comments carried on the issue.
        assertEquals(1, afterComment.issue.commentCount)
        assertEquals("flat tyre", afterComment.issue.localComments.single().comment)
        // Unregisters the view model from the default EventBus so the next test's posts do not
        // reach it.
        EventBus.getDefault().unregister(vm)
    }
}
