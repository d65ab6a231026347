/*
 * Supplies documents to BaseDataSource by building document API calls from one fixed map of query
 * parameters. The initial load and the later loads differ only in the page they request.
 */
package com.norletix.go_app.data_source.document

import androidx.paging.PageKeyedDataSource
import com.norletix.go.common.model.Document
import com.norletix.go_app.api.DocumentApi
import com.norletix.go_app.data_source.BaseDataSource
import retrofit2.Call

internal class DocumentDataSource(
    private val queryMap: Map<String, String>,
    private val api: DocumentApi
) : BaseDataSource<Document>() {
    /**
     * The first load always asks for page 1, and later loads use the page key passed in with the
     * params.
     */
    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<Document>> =
        api.query(queryMap, page = "1", per = params.requestedLoadSize.toString())

    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<Document>> =
        api.query(
            queryMap,
            page = params.key.toString(),
            per = params.requestedLoadSize.toString()
        )
}
