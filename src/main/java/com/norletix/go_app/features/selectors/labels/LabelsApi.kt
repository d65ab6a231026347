/*
 * Injectable label client that implements CrudApi by handing each call straight to the Retrofit
 * interface. It also adds a paged query with free-form filters.
 */
package com.norletix.go_app.features.selectors.labels

import com.norletix.go_app.core.arch.crud.api.CrudApi
import retrofit2.Response
import javax.inject.Inject

class LabelsApi @Inject constructor(
    private val api: RetrofitLabelsApi,
) : CrudApi<LabelDto> {

    override suspend fun create(item: LabelDto): Response<LabelDto> = api.create(item)
    override suspend fun read(id: Int): Response<LabelDto> = api.read(id)
    override suspend fun update(id: Int, item: LabelDto): Response<LabelDto> = api.update(id, item)
    override suspend fun delete(id: Int): Response<Unit> = api.delete(id)

    /**
     * params holds arbitrary query filters. page and per are strings, so callers such as
     * LabelsRemoteDataSource convert numbers before calling.
     */
    suspend fun query(
        params: Map<String, String>,
        page: String,
        per: String,
    ): Response<List<LabelDto>> = api.query(params, page, per)
}
