/*
 * Starts Koin with the test application as its only Context binding for each test instance and
 * stops it after each test. FakeSource returns its current answer and records every id it is asked
 * for. Each test builds new AccountRepositoryImpl instances over one source, so an account served
 * without a fetch must come from state that outlives a repository instance, the device cache.
 */
package com.norletix.fleetiomultiplatform.core.account

import account.data.AccountDataSource
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.norletix.fleetiomultiplatform.core.cache.Cache
import com.norletix.fleetiomultiplatform.core.network.ApiError
import com.norletix.fleetiomultiplatform.core.network.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Account: the signed-in account's details, fetched from the server and reused from the device cache for a short while. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountRepositoryImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        // Koin's global context can be started only once at a time, so the stopKoin in @After is
        // needed before the next test instance starts it again.
        startKoin { modules(module { single<Context> { app } }) }
    }

    @After fun stop() = stopKoin()

    /** Outer boundary: the accounts endpoint. */
    private class FakeSource(var answer: ApiResult<AccountDto>) : AccountDataSource {
        val asked = mutableListOf<Long>()
        // Appends the id on every call, failures included, so asked counts real fetches.
        override suspend fun getAccount(id: Long): ApiResult<AccountDto> = answer.also { asked += id }
    }

    /**
     * Account 7 carries the token that the last test looks for in the log.
     */
    private val fleet = ApiResult.Success(AccountDto(id = 7, name = "North Fleet", token = "tok-7", userType = "admin"))

    @Test
    fun accountIsFetchedOnceThenServedFromTheCache() = runBlocking {
        val source = FakeSource(fleet)
        val first = AccountRepositoryImpl(source).getAccount(7)
        // A second repository instance finds account 7 in the cache, so the source is asked only
        // once.
        val again = AccountRepositoryImpl(source).getAccount(7)
        assertEquals(listOf(7L), source.asked)
        assertEquals("North Fleet" to "tok-7", first?.name to first?.token)
        // The cached copy keeps the name and the id.
        assertEquals("North Fleet" to 7, again?.name to again?.id)
    }

    @Test
    fun anotherAccountIdWithinTheTimeoutIsFetchedNotTakenFromTheCache() = runBlocking {
        val source = FakeSource(fleet)
        AccountRepositoryImpl(source).getAccount(7)
        source.answer = ApiResult.Success(AccountDto(id = 8, name = "South Fleet", token = "tok-8", userType = "admin"))
        // Account 7 is cached, yet asking for 8 within the timeout still goes to the source, so a
        // cached account is reused only for the same id.
        val other = AccountRepositoryImpl(source).getAccount(8)
        assertEquals(listOf(7L, 8L), source.asked)
        assertEquals("South Fleet" to 8, other?.name to other?.id)
    }

    @Test
    fun failureGivesNoAccountAndAnUnreadableCacheIsFetchedAgain() = runBlocking {
        val source = FakeSource(ApiResult.Failure(ApiError(500, "down")))
        // A Failure result gives null rather than an exception.
        assertNull(AccountRepositoryImpl(source).getAccount(7))
        // The stored account entry is written as broken JSON.
        Cache(15_000).settings.putString("account_cache", "{not json")
        // Giving the entry a sync time means only its unreadable content can make the repository
        // fetch again.
        Cache(15_000).settings.putString("last_sync_account_cache", "9999999999999")
        source.answer = fleet
        assertEquals("North Fleet", AccountRepositoryImpl(source).getAccount(7)?.name)
        // Both calls reached the source: the failed one and the one after the broken cache.
        assertEquals(listOf(7L, 7L), source.asked)
    }

    @Test
    fun servingFromTheCacheDoesNotLogTheAccountToken() = runBlocking {
        val logged = mutableListOf<String>()
        // Kermit's writers are global, so the current list is copied for finally to restore,
        // whatever happens in between.
        val before = Logger.config.logWriterList.toList()
        Logger.addLogWriter(object : LogWriter() {
            override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) { logged += message }
        })
        try {
            // This call fetches and fills the cache; the next one is served from it, which is the
            // path whose log is checked.
            AccountRepositoryImpl(FakeSource(fleet)).getAccount(7)
            assertEquals(7, AccountRepositoryImpl(FakeSource(fleet)).getAccount(7)?.id)
        } finally {
            Logger.setLogWriters(before)
        }
        // Checked after the writers are restored. On failure the message shows every logged line.
        assertFalse(logged.toString(), logged.any { "tok-7" in it })
    }
}
