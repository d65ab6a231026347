/*
 * Paging factory that builds a subclass-supplied BaseDataSource on each create() and posts it to
 * dataSourceSet, so observers can follow the current source's network state after an invalidation
 * replaces it.
 */
package com.norletix.go_app.data_source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

abstract class BaseDataSourceFactory<T : Any> : DataSource.Factory<Int, T>() {

    abstract fun dataSource() : BaseDataSource<T>

    private val mutableLiveData = MutableLiveData<BaseDataSource<T>>()
    val dataSourceSet : LiveData<BaseDataSource<T>>
        get() = mutableLiveData

    override fun create(): BaseDataSource<T> {
        val dataSource = dataSource()
        mutableLiveData.postValue(dataSource)
        return dataSource
    }
}
