package com.norletix.go_app.features.home

// Builds the error state when the work fails
private suspend fun HomeViewModel.buildErrorStateOnFailure() {
    buildErrorState()
}
