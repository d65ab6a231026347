/*
 * Factory that builds a new PartDataSource on each dataSource() call, reducing the active
 * PartLocation to its id before passing it on. With no active location, both the id and the
 * derived location flag are null.
 */
package com.norletix.go_app.data_source.part

import com.norletix.go_app.api.PartApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.part.Part
import com.norletix.go.common.model.PartLocation

class PartDataSourceFactory(
    private val api: PartApi,
    private val query: String?,
    private val activePartLocation: PartLocation?,
    private val sortBy: String?,
    private val additionalParams: Map<String, String>?
) : BaseDataSourceFactory<Part>() {
    override fun dataSource(): BaseDataSource<Part> =
        PartDataSource(
            api, query, activePartLocation?.id, sortBy, additionalParams
        )
}
