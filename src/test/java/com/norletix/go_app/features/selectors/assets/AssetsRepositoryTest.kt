/*
 * Tests AssetsRepository's paging source against a fake RetrofitAssetsApi that records every
 * request and parses its JSON with the app's Gson. load() builds a repository for one query and
 * runs one refresh load with load size 10 for the given key. The checks cover the query map, page
 * and per strings sent, the previous and next keys worked out from the total-pages header, how the
 * DTOs map to assets, and the error result for a non-200 answer.
 */
package com.norletix.go_app.features.selectors.assets

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.google.gson.reflect.TypeToken
import com.norletix.go_app.serialization.AppGson
import kotlinx.coroutines.runBlocking
import okhttp3.Headers.Companion.headersOf
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** Asset selector: the search the picker sends and the assets it lists, read with the app's Gson. */
class AssetsRepositoryTest {
    /** Outer boundary: the assets endpoint, answering JSON the way the server does. */
    private class FakeApi(val json: String, val totalPages: String?, val status: Int = 200) : RetrofitAssetsApi {
        /**
         * Params, page and per of each call, in order.
         */
        val asked = mutableListOf<Triple<Map<String, String>, String, String>>()
        override suspend fun query(params: Map<String, String>, page: String, per: String): Response<List<AssetDto>> {
            asked += Triple(params, page, per)
            // Any non-200 status gives an error response with an empty body.
            if (status != 200) return Response.error(status, "".toResponseBody())
            val list: List<AssetDto> = AppGson.buildForNorletix().fromJson(json, object : TypeToken<List<AssetDto>>() {}.type)
            // The total-pages header is sent only when totalPages is set; otherwise the response
            // has no headers.
            return Response.success(list, totalPages?.let { headersOf("x-pagination-total-pages", it) } ?: headersOf())
        }
    }

    /**
     * A refresh with load size 10 and placeholders off.
     */
    private fun load(api: FakeApi, key: Int?, query: AssetsRepository.QueryParameters = AssetsRepository.QueryParameters()) =
        runBlocking { AssetsRepository(AssetsApi(api), query).dataSource.load(LoadParams.Refresh(key, 10, false)) }

    @Test
    fun searchForVehiclesListsAssetsWithTheirDescriptions() {
        val api = FakeApi(
            """[{"id":1,"name":"Truck 7","assetable_type":"Vehicle","year":2020,"make":"Ford","model":"F-150","default_image_url":null},
               {"id":2,"name":"Generator","assetable_type":"Equipment","brand":null,"model":"G1","default_image_url":"https://img/2.png"},
               {"id":3,"name":"Trailer"}]""",
            totalPages = "3",
        )
        // A null key asks for the first page.
        val page = load(api, null, AssetsRepository.QueryParameters(nameContains = "tru", vehiclesOnly = true)) as LoadResult.Page
        val (params, pageNumber, per) = api.asked.single()
        // nameContains goes out as "q[name_cont]" and vehiclesOnly as "q[assetable_type_eq]" =
        // "vehicle"; sorting by name is always sent.
        assertEquals(mapOf("q[name_cont]" to "tru", "q[s]" to "name", "q[assetable_type_eq]" to "vehicle"), params)
        // The null key is sent as page "1", and the load size as per "10".
        assertEquals("1" to "10", pageNumber to per)
        assertNull(page.prevKey)
        // Page 1 of 3 has no previous key and next key 2.
        assertEquals(2, page.nextKey)
        val assets = page.data.map { it.mapTo() }
        // A vehicle's sub-name is year, make and model; equipment with a null brand shows only its
        // model; an asset with no type has no sub-name and type UNKNOWN.
        assertEquals(listOf("2020 Ford F-150", "G1", null), assets.map { it.subName })
        assertEquals(listOf(AssetType.VEHICLE, AssetType.EQUIPMENT, AssetType.UNKNOWN), assets.map { it.type })
        assertEquals(listOf(null, "https://img/2.png", null), assets.map { it.imageUrl })
    }

    @Test
    fun plainListSendsNoFiltersAndStopsAtTheLastPageOrOnServerError() {
        val api = FakeApi("[]", totalPages = "3")
        // Key 3 of 3 pages: previous key 2 and no next key.
        val last = load(api, 3) as LoadResult.Page
        assertEquals(mapOf("q[s]" to "name"), api.asked.single().first)
        assertEquals(2, last.prevKey)
        assertNull(last.nextKey)
        // With no total-pages header there is no next page.
        assertNull((load(FakeApi("[]", totalPages = null), null) as LoadResult.Page).nextKey)
        // A 500 becomes a LoadResult.Error that carries retrofit's HttpException.
        assertTrue((load(FakeApi("[]", "3", status = 500), 1) as LoadResult.Error).throwable is HttpException)
    }
}
