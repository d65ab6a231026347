/*
 * Enumerates three data-loading states: Loading, Loaded and NoData.
 */
package com.norletix.go_app.globals

enum class LoadDataState {
    Loading,
    Loaded,
    NoData,
}
