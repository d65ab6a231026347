/*
 * Builds paged image requests filtered by an id and a type: page "1" first, then the page number
 * in each paging key.
 */
package com.norletix.go_app.data_source.image

import androidx.paging.PageKeyedDataSource

import com.norletix.go.common.model.Image
import com.norletix.go_app.api.ImageApi
import com.norletix.go_app.data_source.BaseDataSource

import retrofit2.Call

class ImageDataSource(val id: Int?, val type: String, val api: ImageApi) : BaseDataSource<Image>() {

    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<Image>> {
        // The nullable id goes to the API as it is, with no cast, unlike the equipment assignment
        // source.
        return api.query(id, type, (params.key.toString().toInt()).toString(), (params.requestedLoadSize).toString())
    }

    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<Image>> {
        return api.query(id, type, "1", (params.requestedLoadSize).toString())
    }
}
