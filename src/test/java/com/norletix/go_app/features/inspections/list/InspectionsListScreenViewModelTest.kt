/*
 * Tests the inspections list view model on Robolectric's main looper with hand-built fakes in
 * place of its data sources. `fake` builds interface proxies that answer only the calls a test
 * expects and fail on any other, with the method's name in the error. `open` wires a real
 * repository over those fakes, signs in contact 42 through shared preferences, and starts
 * collecting view events. Looper time is then advanced by hand with `idle`, which is what makes
 * the search debounce and the loads run. The completed-forms paging only loads while a presenter
 * collects it, which `showCompleted` provides.
 */
package com.norletix.go_app.features.inspections.list

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.inspections.data.remote.SubmittedInspectionFormApi
import com.norletix.go_app.features.inspections.list.InspectionsListScreenState.InspectionFilter
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao
import com.norletix.go_app.models.comment.CommentDao
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.issue_resolution.IssuesReviews
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.usecase.InspectionQueueUseCase
import com.norletix.go_app.view_models.inspection.InspectionsListScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.time.Duration

/** Inspections: the inspections list, its in-progress forms, completed forms by filter, and search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InspectionsListScreenViewModelTest {
    /**
     * A dynamic proxy sends every call on T to `answer`, so T must be an interface; a call with no
     * arguments arrives as an empty array instead of null.
     */
    private inline fun <reified T> fake(crossinline answer: (Method, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m, a ?: arrayOf()) } as T

    /**
     * Leaving out `issuesReviews` marks a form as not started; a null title leaves out the
     * inspection form entirely.
     */
    private fun form(title: String?, started: Boolean = true) =
        SubmittedInspectionForm(inspectionForm = title?.let { InspectionForm(title = it) }, issuesReviews = if (started) IssuesReviews() else null)

    private val pre = form("Pre-trip")
    private val post = form("Post-trip")
    private val untitled = form(null)
    /**
     * A var, so a test can swap the stored forms; by default the fourth, unstarted form is one the
     * in-progress list is expected to leave out.
     */
    private var stored: () -> List<SubmittedInspectionForm> = { listOf(pre, post, untitled, form("Pre-trip", started = false)) }
    /** The contact each completed-forms request was scoped to. */
    private val askedContacts = mutableListOf<String?>()

    private fun open(): Pair<InspectionsListScreenViewModel, List<InspectionsListScreenViewEvent>> {
        // Only `fetchAllUnqueued` is answered; it reads `stored` on every call, so a later swap
        // takes effect on the next load.
        val dao = fake<SubmittedInspectionFormDao> { m, _ -> if (m.name == "fetchAllUnqueued") stored() else error(m.name) }
        // The fifth argument of `queryResp` is recorded as the contact the request was scoped to;
        // each request gets an empty, successful page.
        val api = fake<SubmittedInspectionFormApi> { m, a ->
            if (m.name == "queryResp") { askedContacts += a[4] as String?; Response.success(emptyList<SubmittedInspectionForm>()) } else error(m.name)
        }
        // The comment DAO and the queue use case's dependency fail on any call, so the tests show
        // the list never touches them.
        val repository = SubmittedInspectionFormRepository(fake<CommentDao> { m, _ -> error(m.name) }, dao, InspectionQueueUseCase(fake { m, _ -> error(m.name) }), api)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A named preferences file gives the session its user; `commit` writes it at once, before
        // the session service is built.
        val prefs = context.getSharedPreferences("t1-list", Context.MODE_PRIVATE)
        prefs.edit().putString("user", """{"contactId":42}""").commit()
        val vm = InspectionsListScreenViewModel(repository, fake<VehicleRepository> { m, _ -> error(m.name) }, SessionService(context, prefs))
        val events = mutableListOf<InspectionsListScreenViewEvent>()
        // The collector starts at once on the main thread, so every event the view model sends
        // after this point ends up in `events`.
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.events.collect { events += it } }
        // Runs the main looper's pending work, so the first load has finished before `open`
        // returns.
        idle()
        return vm to events
    }

    /**
     * Moves the paused main looper's clock forward by `ms` and runs every task due by then; with
     * 0, only the tasks already due run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Shows the completed forms as the screen's list does, which makes the first page load. */
    private fun showCompleted(vm: InspectionsListScreenViewModel): Job = CoroutineScope(Dispatchers.Main.immediate).launch {
        // Collecting through a presenter whose event handler does nothing is enough to drive the
        // paging, which makes the completed-forms source send its `queryResp`.
        vm.state.value.completedForms.collectLatest { paging ->
            object : PagingDataPresenter<SubmittedInspectionForm>() {
                override suspend fun presentPagingDataEvent(event: PagingDataEvent<SubmittedInspectionForm>) {}
            }.collectFrom(paging)
        }
    }

    @Test
    fun listsStartedFormsAndScopesCompletedFormsToTheChosenFilter() {
        val (vm, _) = open()
        // Only the three started forms are listed, in stored order, untitled one included.
        assertEquals(listOf(pre, post, untitled), vm.state.value.inProgressForms)
        assertFalse(vm.state.value.isLoading)
        var shown = showCompleted(vm)
        idle()
        // Each showing is cancelled before the next one starts, so only the two expected showings
        // send requests.
        shown.cancel()
        vm.onEvent(InspectionsListScreenEvent.FilterChanged(InspectionFilter.All))
        idle()
        shown = showCompleted(vm)
        idle()
        shown.cancel()
        // The first request, under the default filter, is scoped to the signed-in contact "42";
        // after switching to `All`, the second request has no contact.
        assertEquals(listOf("42", null), askedContacts)
    }

    @Test
    fun searchFiltersByTitleAndBackClosesSearchBeforeLeaving() {
        val (vm, events) = open()
        vm.onEvent(InspectionsListScreenEvent.ShowSearchBar)
        vm.onEvent(InspectionsListScreenEvent.UpdateQuery("Pre"))
        // The query is debounced: 499 ms later the list still has three forms, and at 500 ms only
        // "Pre-trip" is left, with the untitled and post-trip forms dropped.
        idle(499)
        assertEquals(3, vm.state.value.inProgressForms.size)
        idle(1)
        assertEquals(listOf(pre), vm.state.value.inProgressForms)

        // The first Back closes the search; after the debounce time the full three-form list is
        // back.
        vm.onEvent(InspectionsListScreenEvent.BackClicked)
        idle(500)
        assertFalse(vm.state.value.showSearch)
        assertEquals(listOf(pre, post, untitled), vm.state.value.inProgressForms)
        // The second Back, with search closed, sends `Dismiss`, which is the only event sent so
        // far.
        vm.onEvent(InspectionsListScreenEvent.BackClicked)
        idle()
        assertEquals(listOf<InspectionsListScreenViewEvent>(InspectionsListScreenViewEvent.Dismiss), events)

        // A failed load shows its message and stops loading.
        stored = { throw IllegalStateException("disk full") }
        // The throwing DAO makes the reload fail; the exception's message becomes the toast's text
        // and loading is cleared.
        vm.onEvent(InspectionsListScreenEvent.Reload)
        idle()
        assertEquals(InspectionsListScreenViewEvent.ShowToast(UiText.DynamicString("disk full")), events.last())
        assertFalse(vm.state.value.isLoading)
    }
}
