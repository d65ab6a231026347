package com.norletix.go_app.features.contacts

/**
 * [ContactsNavigationShim] is a navigation shim that connects the Compose contacts screens
 * with a View-based NavGraph.
 *
 * @param navArgs The [ContactsFragmentArgs] object that represents the arguments passed to the Compose screen.
 * @param navViewModel The [ContactsNavViewModel] object that represents the navigation view model of the XML graph.
 * @param onBackFromCompose A lambda function that is invoked when the back button is pressed from the Compose UI.
 */
class ContactsNavigationShim(
    val navArgs: ContactsFragmentArgs? = null,
    val navViewModel: ContactsNavViewModel,
    val onBackFromCompose: () -> Unit
)
