/*
 * Checks that the link, change-link and unlink use cases all reach linkSubLineItem with the same
 * first two ids. The third argument is a request carrying the target line item, or null for
 * unlink. FakeApis builds proxy API interfaces that either throw a preset exception or record each
 * linkSubLineItem call. The repository is built on those proxies.
 */
package com.norletix.go_app.usecase

import com.norletix.go_app.api.LaborTimeEntryApi
import com.norletix.go_app.api.WorkOrderApi
import com.norletix.go_app.api.request.LinkSubLineItemRequest
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** Work orders: linking a sub line item to a service task line item, changing the link and removing it. */
class LinkSubLineItemUseCasesTest {
    /** The Retrofit interfaces stand in at the boundary; only linkSubLineItem answers, recording its arguments. */
    private class FakeApis(val failWith: Exception? = null) {
        /**
         * Holds each call's three arguments in call order; a call is only added after the failure
         * check passes.
         */
        val calls = mutableListOf<Triple<Any?, Any?, Any?>>()
        /**
         * toString, hashCode and equals are answered so the proxies behave as ordinary objects;
         * every other method throws UnsupportedOperationException.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "linkSubLineItem" -> { failWith?.let { throw it }; calls += Triple(args[0], args[1], args[2]); Unit }
                "toString" -> "fake ${type.simpleName}"
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                else -> throw UnsupportedOperationException(method.name)
            }
        } as T
        /**
         * Two separate WorkOrderApi proxies and one LaborTimeEntryApi proxy; linkSubLineItem is
         * the only method these cases expect to be used.
         */
        val repository = WorkOrderRepository(fake(WorkOrderApi::class.java), fake(WorkOrderApi::class.java), fake(LaborTimeEntryApi::class.java))
    }

    @Test
    fun linkChangeAndUnlinkSendTheTargetLineItemForTheSameSubLineItem() = runBlocking {
        val apis = FakeApis()
        LinkSubLineItemUseCase(10, 20, 30, apis.repository)()
        ChangeLinkedSubLineItemUseCase(10, 20, 31, apis.repository)()
        UnLinkSubLineItemUseCase(10, 20, apis.repository)()
        assertEquals(
            listOf(
                Triple(10, 20, LinkSubLineItemRequest(30)),
                Triple(10, 20, LinkSubLineItemRequest(31)),
                Triple(10, 20, LinkSubLineItemRequest(null)),
            ),
            apis.calls,
        )
    }

    @Test
    fun aFailedCallReachesTheCaller() {
        val apis = FakeApis(failWith = IllegalStateException("server error"))
        // runCatching around runBlocking captures the exception that the use case lets through.
        val failure = runCatching { runBlocking { UnLinkSubLineItemUseCase(10, 20, apis.repository)() } }.exceptionOrNull()
        assertEquals("server error", failure?.message)
        // The fake throws before recording, so no call is listed.
        assertEquals(emptyList<Any>(), apis.calls)
    }
}
