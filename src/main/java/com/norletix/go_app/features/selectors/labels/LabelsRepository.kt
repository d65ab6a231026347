/*
 * Label repository that delegates paging and CRUD to implementations sharing one
 * LabelsRemoteDataSource. By default that source is built from params and labelsApi, so a supplied
 * dataSource takes their place for both delegates.
 */
package com.norletix.go_app.features.selectors.labels

import com.norletix.go_app.core.arch.crud.repository.CrudRepository
import com.norletix.go_app.core.arch.crud.repository.CrudRepositoryImpl
import com.norletix.go_app.core.arch.paging.PagingRepository
import com.norletix.go_app.core.arch.paging.PagingRepositoryImpl

class LabelsRepository(
    private val params: Map<String, String> = mapOf(),
    private val labelsApi: LabelsApi,
    private val dataSource: LabelsRemoteDataSource = LabelsRemoteDataSource(params, labelsApi),
) : PagingRepository<Label, LabelDto> by PagingRepositoryImpl(dataSource),
    CrudRepository<Label, LabelDto> by CrudRepositoryImpl(dataSource)
