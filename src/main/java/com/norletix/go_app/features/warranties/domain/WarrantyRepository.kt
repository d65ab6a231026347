/*
 * Paging repository for warranties that hands every PagingRepository member to a
 * PagingRepositoryImpl over a remote data source.
 */
package com.norletix.go_app.features.warranties.domain

import com.norletix.go_app.core.arch.paging.PagingRepository
import com.norletix.go_app.core.arch.paging.PagingRepositoryImpl
import com.norletix.go_app.features.warranties.data.WarrantiesApi
import com.norletix.go_app.features.warranties.data.WarrantyRemoteDataSource
import com.norletix.go_app.features.warranties.view.list.Warranty
import com.norletix.go_app.models.warranty.WarrantyDTO

/**
 * The delegate and dataSource are fixed at construction, so a later assignment to parameters does
 * not reach the data source.
 */
class WarrantyRepository(
    var parameters: WarrantyQueryParameters,
    private val warrantyApi: WarrantiesApi,
    val dataSource: WarrantyRemoteDataSource = WarrantyRemoteDataSource(warrantyApi, parameters)
) : PagingRepository<Warranty, WarrantyDTO> by PagingRepositoryImpl(dataSource)
