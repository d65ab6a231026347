/*
 * Paging factory for ListDataSource: each create() builds a fresh source from the subclass and
 * posts it to dataSourceSet, letting observers reach the newest source's state. If several are
 * posted in quick succession, observers may receive only the latest.
 */
package com.norletix.go_app.data_source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

/**
 * Use this factory only if you are using [ListDataSource]
 */
abstract class ListDataSourceFactory<T : Any> : DataSource.Factory<Int, T>() {

    abstract fun dataSource() : ListDataSource<T>

    private val mutableLiveData = MutableLiveData<ListDataSource<T>>()
    val dataSourceSet : LiveData<ListDataSource<T>>
        get() = mutableLiveData

    override fun create(): ListDataSource<T> {
        val dataSource = dataSource()
        mutableLiveData.postValue(dataSource)
        return dataSource
    }
}
