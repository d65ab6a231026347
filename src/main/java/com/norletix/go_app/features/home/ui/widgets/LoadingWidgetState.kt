/*
 * One shared loading state, always at sort index 1 and under the loading key.
 */
package com.norletix.go_app.features.home.ui.widgets

data object LoadingWidgetState : WidgetState(
    key = WidgetKey.LOADING,
    sortIndex = 1,
)
