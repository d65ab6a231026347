/*
 * Page-keyed comment source: the first load requests page "1" and later loads request the key
 * supplied by the paging library, both with the requested load size as a string.
 */
package com.norletix.go_app.data_source.comment

import androidx.paging.PageKeyedDataSource

import com.norletix.go_app.api.CommentApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.models.comment.Comment

import retrofit2.Call

/**
 * id may be null and is passed to the API unchanged.
 */
class CommentDataSource(val id: Int?, val  type: String, private val api: CommentApi) :
    BaseDataSource<Comment>() {

    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<Comment>> {
        return api.query(id, type, "1", params.requestedLoadSize.toString())
    }

    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<Comment>> {
        return api.query(id, type, params.key.toString(), params.requestedLoadSize.toString())
    }
}
