/*
 * Hilt modules, all installed in the singleton component, that wire up the login feature.
 * ApiModule builds each endpoint interface from the one injected Retrofit, so all four share its
 * base URL and converters. RepositoryModule hands those APIs to the repository implementations.
 * OtherModule supplies the device description, the settings store and the SAML providers. No
 * provider has a scope annotation, so Hilt calls it again for each injection and every consumer
 * gets a new instance.
 */
package com.norletix.go_app.features.login.di

import dagger.hilt.android.qualifiers.ApplicationContext

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import android.content.Context

import com.norletix.go.common.global.utils.Environment
import com.norletix.go.common.model.MobileDevice
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.extensions.currentMobileDevice
import com.norletix.go_app.features.login.data.api.DemoAuthApi
import com.norletix.go_app.features.login.data.api.EnvironmentApi
import com.norletix.go_app.features.login.data.api.GoogleOAuthApi
import com.norletix.go_app.features.login.data.api.OAuthApi
import com.norletix.go_app.features.login.data.repository.DemoAuthRepository
import com.norletix.go_app.features.login.data.repository.DemoAuthRepositoryImpl
import com.norletix.go_app.features.login.data.repository.LoginRepository
import com.norletix.go_app.features.login.data.repository.LoginRepositoryImpl
import com.norletix.go_app.features.login.saml.SAMLProviders

import settings.AuthSettingsStore

import retrofit2.Retrofit

object LoginModules {

    @Module
    @InstallIn(SingletonComponent::class)
    class ApiModule {
        @Provides
        fun providesOauthApi(retrofit: Retrofit): OAuthApi {
            // Retrofit.create returns a proxy that turns each annotated suspend method into an
            // HTTP call.
            return retrofit.create(OAuthApi::class.java)
        }

        @Provides
        fun providesGoogleLoginApi(retrofit: Retrofit): GoogleOAuthApi {
            return retrofit.create(GoogleOAuthApi::class.java)
        }

        @Provides
        fun providesDemoAuthApi(retrofit: Retrofit): DemoAuthApi {
            return retrofit.create(DemoAuthApi::class.java)
        }

        @Provides
        fun providesEnvironmentApi(retrofit: Retrofit): EnvironmentApi {
            return retrofit.create(EnvironmentApi::class.java)
        }
    }

    @Module
    @InstallIn(SingletonComponent::class)
    class RepositoryModule {
        @Provides
        fun providesLoginRepository(
            oAuthApi: OAuthApi,
            googleOAuthApi: GoogleOAuthApi,
        ): LoginRepository {
            return LoginRepositoryImpl(oAuthApi, googleOAuthApi)
        }

        @Provides
        fun providesDemoAuthRepository(
            demoAuthApi: DemoAuthApi,
        ): DemoAuthRepository {
            return DemoAuthRepositoryImpl(demoAuthApi)
        }
    }

    @Module
    @InstallIn(SingletonComponent::class)
    class OtherModule {
        @Provides
        fun providesMobileDevice(@ApplicationContext applicationContext: Context): MobileDevice {
            // Builds the device description from the application context rather than from an
            // activity context.
            return MobileDevice.currentMobileDevice(applicationContext)
        }

        @Provides
        fun providesNorletixSettings(): AuthSettingsStore {
            return AuthSettingsStore()
        }

        @Provides
        fun providesSAMLProviders(
            sessionService: SessionService,
            environment: Environment
        ): SAMLProviders {
            // The argument order is swapped: the constructor takes the environment first, then the
            // session service.
            return SAMLProviders(environment, sessionService)
        }
    }
}
