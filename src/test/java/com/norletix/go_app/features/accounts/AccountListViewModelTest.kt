package com.norletix.go_app.features.accounts

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.provider.AccountFeaturesRepository
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.featureflag.provider.GoFeaturesRepository
import com.norletix.go.common.featureflag.provider.SharedPreferencesRepository
import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.api.AccountApi
import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.repositories.account.AccountRepository
import android.os.Handler
import com.norletix.go_app.testing.fake
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Accounts: the account picker's list from /accounts (one account, several with the last one preselected, or a failure). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountListViewModelTest {
    private fun load(atOnce: Boolean = false, reply: () -> List<Account>): AccountListState {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val session = SessionService(app, app.getSharedPreferences("t4", Context.MODE_PRIVATE)).apply { lastAccountId = 9 }
        val prefs = SharedPreferencesRepository(app.getSharedPreferences("t4-flags", Context.MODE_PRIVATE))
        val analytics = AnalyticsService(app, FeatureFlags(FlagProvider(prefs, prefs, prefs, AccountFeaturesRepository(Account()), GoFeaturesRepository(Account()))), session)
        // The reply arrives later on the main thread, as a network reply does (or at once, without suspending, when [atOnce]).
        val api = fake<AccountApi> { name, args ->
            check(name == "query")
            if (atOnce) return@fake reply()
            @Suppress("UNCHECKED_CAST") val continuation = args.last() as Continuation<Any?>
            Handler(Looper.getMainLooper()).post { continuation.resumeWith(runCatching { reply() }) }
            COROUTINE_SUSPENDED
        }
        val vm = AccountListViewModel(session, AccountRepository(api, CacheRepository(app, analytics, session, false)))
        // The cache writes the reply on an IO thread before the state is set.
        repeat(80) { if (vm.state.value == AccountListState.Loading) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        return vm.state.value
    }

    @Test
    fun oneAccountIsPickedSeveralAreListedByNameAndAFailureShowsTheError() {
        val a = Account(id = 9, name = "Alpha")
        val b = Account(id = 4, name = "Bravo")
        assertEquals(AccountListState.Single(a), load { listOf(a) })
        assertEquals(AccountListState.List(listOf(a, b), 9), load { listOf(b, a) })
        assertEquals(AccountListState.Error, load { throw RuntimeException("offline") })
    }

    @Test
    fun aFailureWithoutSuspendingShowsTheError() {
        assertEquals(AccountListState.Error, load(atOnce = true) { throw RuntimeException("offline") })
    }
}
