/*
 * A dedicated type gives the language list its own injection key.
 */
package com.norletix.go_app.features.settings.user_settings.di

import com.norletix.go.common.session.services.SessionService

data class SupportedLanguages(val languages: List<SessionService.Language>)
