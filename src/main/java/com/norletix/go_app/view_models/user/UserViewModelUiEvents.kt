/*
 * Models user-screen UI events: user info has loaded, or the app language should change to a
 * session language.
 */
package com.norletix.go_app.view_models.user

import com.norletix.go.common.model.User
import com.norletix.go.common.session.services.SessionService

interface UserViewModelUiEvents {

    data class UserInfoLoaded(val user: User) : UserViewModelUiEvents

    data class ChangeAppLanguage(val language: SessionService.Language) : UserViewModelUiEvents
}
