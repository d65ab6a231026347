/*
 * Builds a CommentsViewModel by hand and drives it through its events and push callbacks, with no
 * UI. A real SessionService reads an account from test SharedPreferences. A reflection proxy
 * stands in for CommentApi and records every query, create and delete, and another proxy answers
 * remote config and flags with zeros and false. Constructor parameters the screen doesn't use get
 * bare instances. The view model's coroutines run on the main looper, so every event is followed
 * by an idle of that looper before its result is read. Paged comments are read by collecting
 * state.items into a PagingDataPresenter and taking its snapshot.
 */
package com.norletix.go_app.features.comments

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.global.utils.connectivity.Connectivity
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Comment
import com.norletix.go.common.session.language.GetAppLanguage
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.api.CommentApi
import com.norletix.go_app.features.comments.CommentsScreenContract.Event
import com.norletix.go_app.repositories.mention_comment.MentionCommentRepository
import com.norletix.go_app.util.pusher.GoPusherEvents
import com.norletix.go_app.util.pusher.PusherClient
import com.norletix.go_app.views.compose.richtext.RichTextEditorValue
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

/** Comments: the comments of one record (its Long commentableId from the nav args), a new one saved from the editor, deleting one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentsViewModelTest {
    /**
     * Holds the two arguments of each query call, for the test's Pair(42L, "Issue") check.
     */
    private val queried = mutableListOf<Pair<Any?, Any?>>()
    /**
     * Holds each comment handed to create. The proxy answers with a copy that has id 8.
     */
    private val created = mutableListOf<Comment>()
    /**
     * Holds each id handed to delete. The proxy also removes that comment from serverComments, so
     * a later query no longer returns it.
     */
    private val deleted = mutableListOf<Any?>()
    /**
     * The server starts with one comment, id 7, on Issue 42, and query returns a copy of this list
     * as a successful Response.
     */
    private val serverComments = mutableListOf(Comment(comment = "Tyre looks worn", commentableId = 42L, commentableType = "Issue", id = 7))

    /** The comments API at the edge: one page of the server's comments; create and delete are recorded. */
    private val commentApi = Proxy.newProxyInstance(CommentApi::class.java.classLoader, arrayOf(CommentApi::class.java)) { _, m, args ->
        when (m.name) {
            "query" -> { queried += args[0] to args[1]; Response.success(serverComments.toList()) }
            "create" -> { created += args[0] as Comment; (args[0] as Comment).copy(id = 8) }
            "delete" -> { deleted += args[0]; serverComments.removeAll { it.id == args[0] }; Unit }
            else -> throw UnsupportedOperationException(m.name)
        }
    } as CommentApi

    /** Remote config and flag sources: every flag off, no delays. */
    private val remoteConfig = Proxy.newProxyInstance(RemoteConfigRepository::class.java.classLoader, arrayOf(RemoteConfigRepository::class.java)) { _, m, _ ->
        when (m.returnType) {
            // Answers are chosen by return type only, so every Long-returning method gives 0, and
            // so on. Any other return type throws, which makes an unexpected member fail the test
            // loudly.
            java.lang.Long.TYPE -> 0L
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            List::class.java -> emptyList<String>()
            else -> throw UnsupportedOperationException(m.name)
        }
    } as RemoteConfigRepository

    /**
     * Keeps whatever handler the view model assigns to onPusherEvent, so the test can call it
     * later as if a push had arrived. Registering and unregistering do nothing.
     */
    private class Pusher : PusherClient {
        override var onPusherEvent: (GoPusherEvents) -> Unit = {}
        override fun registerPusher() = Unit
        override fun unregisterPusher() = Unit
    }

    /** Constructor parameters this screen never calls (the repositories of the commentable records): bare instances. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> notCalled(type: Class<T>): T =
        if (type.isInterface) Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T
        else {
            // For a class, allocateInstance creates the object without running any constructor, so
            // all its fields hold their default values.
            val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
            unsafe.allocateInstance(type) as T
        }

    private val pusher = Pusher()

    /**
     * Writes an Account with id 5 and the given create-comments permission into the prefs as JSON
     * under "account", for SessionService to read. The args go in as the SavedStateHandle, and the
     * same id and type go to the MentionCommentRepository, which uses the proxy API for both of
     * its API parameters.
     */
    private fun viewModel(args: CommentsFragmentArgs, accountCreatesComments: Boolean = true): CommentsViewModel {
        val context: Context = ApplicationProvider.getApplicationContext()
        val prefs = context.getSharedPreferences("session-test", Context.MODE_PRIVATE)
        prefs.edit().putString("account", Gson().toJson(Account(id = 5, permissions = hashMapOf("create" to hashMapOf("comments" to accountCreatesComments))))).commit()
        val session = SessionService(context, prefs)
        return CommentsViewModel(
            session, notCalled(com.norletix.go_app.features.contacts.presentation.overview.ContactOverviewBuilder::class.java),
            notCalled(com.norletix.go_app.repositories.contact.ContactRepository::class.java),
            notCalled(com.norletix.go_app.repositories.mention_contact.MentionContactRepository::class.java),
            notCalled(com.norletix.go_app.repositories.equipment.EquipmentRepository::class.java),
            notCalled(com.norletix.go_app.repositories.part.PartRepository::class.java),
            notCalled(com.norletix.go_app.repositories.work_order.WorkOrderRepository::class.java),
            notCalled(com.norletix.go_app.repositories.fuel_entry.FuelEntryRepository::class.java),
            notCalled(com.norletix.go_app.repositories.issue.IssueRepository::class.java),
            notCalled(com.norletix.go_app.repositories.service_entry.ServiceEntryRepository::class.java),
            notCalled(com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository::class.java),
            notCalled(com.norletix.go_app.repositories.vehicle_renewal_reminder.VehicleRenewalReminderRepository::class.java),
            notCalled(com.norletix.go_app.repositories.group.GroupRepository::class.java),
            notCalled(com.norletix.go_app.repositories.vehicle.VehicleRepository::class.java),
            notCalled(com.norletix.go_app.repositories.vehicle_assignment.VehicleAssignmentRepository::class.java),
            remoteConfig, notCalled(com.norletix.go_app.services.FileService::class.java),
            GetAppLanguage("en", session), notCalled(com.norletix.go.common.session.tracker.AnalyticsService::class.java),
            FeatureFlags(FlagProvider(remoteConfig, remoteConfig, remoteConfig, remoteConfig, remoteConfig)),
            args.toSavedStateHandle(),
            MentionCommentRepository(args.commentableId, args.commentableType, commentApi, commentApi),
            pusher, object : Connectivity { override fun isConnected() = true }, emptyList(),
        )
    }

    /**
     * A PagingDataPresenter collects the view model's current items flow inside viewModelScope,
     * and idling the main looper lets the page load. The job is then cancelled, and the
     * presenter's snapshot gives the loaded comments. collectLatest drops an older PagingData when
     * a newer one arrives.
     */
    private fun CommentsViewModel.shownComments(): List<Comment> {
        val presenter = object : PagingDataPresenter<CommentUiModel>() {
            // Presentation events are ignored, yet the snapshot still reflects what was collected.
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<CommentUiModel>) = Unit
        }
        val items = state.value.items
        val job = viewModelScope.launch { items.collectLatest { presenter.collectFrom(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        job.cancel()
        return presenter.snapshot().items.map { it.comment }
    }

    @Test
    fun commentsOfTheRecordAreListedANewOneIsSavedFromTheEditorAndOneIsDeletedFromItsMenu() {
        val vm = viewModel(CommentsFragmentArgs(commentableId = 42L, commentableType = "Issue"))
        // Runs the view model's pending coroutines on the main looper, and is needed after each
        // event.
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        // Exactly the one server comment is listed, and the last query asked for record 42 of type
        // Issue.
        assertEquals(listOf("Tyre looks worn"), vm.shownComments().map { it.comment })
        assertEquals(42L to "Issue", queried.last())

        // The saved comment takes its comment text from plainText and its htmlContent from the
        // HTML, as the check below shows.
        vm.onEvent(Event.SaveComment(RichTextEditorValue(htmlContent = "<p>Tyre <b>flat</b></p>", plainText = "Tyre flat")))
        idle()
        val sent = created.single()
        assertEquals(listOf(42L, "Issue", "Tyre flat", "<p>Tyre <b>flat</b></p>"), listOf(sent.commentableId, sent.commentableType, sent.comment, sent.htmlContent))
        // Saving has finished, so loading is cleared.
        assertEquals(false, vm.state.value.isLoading)

        // A pushed comment shows when it is for this record (same Long id and type) only.
        pusher.onPusherEvent(GoPusherEvents.CommentEvent(Comment(comment = "on another issue", commentableId = 43L, commentableType = "Issue")))
        // Of the two pushes, only the one for 42 and Issue lands in localItems. The other has id
        // 43 and is dropped.
        pusher.onPusherEvent(GoPusherEvents.CommentEvent(Comment(comment = "pushed", commentableId = 42L, commentableType = "Issue")))
        assertEquals(listOf("pushed"), vm.state.value.localItems.map { it.comment.comment })

        // The menu is opened on comment 7 first, since the delete event acts on the comment whose
        // menu is open.
        vm.onEvent(Event.CommentMenuClicked(serverComments.single()))
        vm.onEvent(Event.MenuDeleteClicked(RichTextEditorValue()))
        idle()
        // Delete received id 7, the menu closed, and a fresh page no longer holds the comment.
        assertEquals(listOf<Any?>(7), deleted)
        assertEquals(null, vm.state.value.commentMenu)
        assertEquals(emptyList<Comment>(), vm.shownComments())
    }

    /** A form's own comments (its record not saved yet) may be written as the form allows, whatever the account's permission. */
    @Test
    fun localCommentsFollowTheFormsPermission() {
        // The account may not create comments in either round, so canCreate can only come from
        // localCanCreate. With allowed true it is true, and with false it is false.
        for (allowed in listOf(true, false)) {
            val vm = viewModel(CommentsFragmentArgs(commentableType = "Issue", localMode = true, localCanCreate = allowed), accountCreatesComments = false)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(allowed, vm.state.value.canCreate)
        }
    }
}
