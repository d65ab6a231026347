/*
 * Groups the four filter selection use cases into one injectable object, so a consumer can take a
 * single dependency.
 */
package com.norletix.go_app.core.domain.use_case.filters

import javax.inject.Inject

/**
 * Each property is built by injection and shares the bound FilterSelectionsRepository.
 */
data class FilterSelectionUseCases @Inject constructor(
    val getFilterOptions: com.norletix.go_app.core.domain.use_case.filters.GetFilterOptions,
    val insertFilterOptions: com.norletix.go_app.core.domain.use_case.filters.InsertFilterOptions,
    val deleteAllFilterOptions: com.norletix.go_app.core.domain.use_case.filters.DeleteAllFilterOptions,
    val deleteFilterOptions: com.norletix.go_app.core.domain.use_case.filters.DeleteFilterOptions,
)
