/*
 * Creates a new DocumentDataSource each time dataSource() is called, bound to the same query map
 * and document API, so every source repeats the same filter.
 */
package com.norletix.go_app.data_source.document

import com.norletix.go.common.model.Document
import com.norletix.go_app.api.DocumentApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory

internal class DocumentDataSourceFactory(
    private val queryMap: Map<String, String>,
    private val documentApi: DocumentApi
) : BaseDataSourceFactory<Document>() {
    override fun dataSource(): BaseDataSource<Document> =
        DocumentDataSource(queryMap, documentApi)
}
