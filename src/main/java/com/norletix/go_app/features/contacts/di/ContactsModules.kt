/*
 * Registers the contacts feature with Hilt's application-wide singleton component. One nested
 * module builds the ContactsApi from the shared Retrofit instance. The other binds the
 * ContactsRepository interface to ContactsRepositoryImpl, so every injection of the interface gets
 * one shared implementation.
 */
package com.norletix.go_app.features.contacts.di

import com.norletix.go_app.features.contacts.data.remote.ContactsApi
import com.norletix.go_app.features.contacts.data.repository.ContactsRepositoryImpl
import com.norletix.go_app.features.contacts.domain.repository.ContactsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

abstract class ContactsModules {

  @InstallIn(SingletonComponent::class)
  @Module
  class Apis {

    @Provides
    @Singleton
    fun provideContactV2Api(retrofit: Retrofit): ContactsApi {
      return retrofit.create(ContactsApi::class.java)
    }
  }

  @Module
  @InstallIn(SingletonComponent::class)
  abstract class Repositories {

    /**
     * Hilt must itself be able to construct ContactsRepositoryImpl for this binding to resolve.
     */
    @Binds
    @Singleton
    abstract fun provideContactV2Repository(contactsRepositoryImpl: ContactsRepositoryImpl): ContactsRepository

  }

}
