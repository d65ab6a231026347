package com.norletix.go.features.notifications.presentation.settings

import app.notifications.settings.NotificationSettingsSchemaUseCase
import com.norletix.fleetiomultiplatform.core.di.HttpGetModuleName
import io.ktor.client.HttpClient
import notifications.schema.NotificationSettingsSchemaDataSourceImpl
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import user.datasource.UserDataSourceImpl
import useremail.GetUser2

/**
 * Builds the use case that the notification settings view model is created with, from the shared
 * module's Koin graph: the schema and the signed-in user are both fetched with its "GET" client.
 */
class NotificationSettingsUseCaseBuilder : KoinComponent {
    fun build(): NotificationSettingsSchemaUseCase {
        val httpClient = get<HttpClient>(named(HttpGetModuleName))
        return NotificationSettingsSchemaUseCase(
            dataSource = NotificationSettingsSchemaDataSourceImpl(httpClient),
            getUser = GetUser2(UserDataSourceImpl(httpClient)),
        )
    }
}
