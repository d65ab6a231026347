/*
 * Each dataSource() call returns a new ImageDataSource with the same id, type and API, so every
 * source it returns repeats the same filtered image query.
 */
package com.norletix.go_app.data_source.image

import com.norletix.go.common.model.Image
import com.norletix.go_app.api.ImageApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory

class ImageDataSourceFactory(private val id: Int?, private val type: String, private val imageApi: ImageApi) :
    BaseDataSourceFactory<Image>() {

    override fun dataSource(): BaseDataSource<Image> {
        return ImageDataSource(id, type, imageApi)
    }
}
