/*
 * Factory that creates a new CommentDataSource from the same id, type and api on each dataSource()
 * call, so every source queries the same comments.
 */
package com.norletix.go_app.data_source.comment

import com.norletix.go_app.api.CommentApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.comment.Comment

class CommentDataSourceFactory(val id: Int?, val  type: String, private val api: CommentApi) :
    BaseDataSourceFactory<Comment>() {
    override fun dataSource(): BaseDataSource<Comment> =
        CommentDataSource(id, type, api)
}
