/*
 * Supplies Dagger with the contacts API that Retrofit generates from the instance bound under the
 * "authenticated" name.
 */
package com.norletix.go_app.features.contacts.di

import com.norletix.go_app.features.contacts.data.remote.ContactsApi
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
class ApiModule {
    /**
     * Unscoped, so Dagger calls this for every injection.
     */
    @Provides
    fun provideContactV2Api(@Named("authenticated") retrofit: Retrofit): ContactsApi {
        return retrofit.create(ContactsApi::class.java)
    }
}
