/*
 * Binds the ContactsRepository interface to ContactsRepositoryImpl, so injection sites receive the
 * implementation.
 */
package com.norletix.go_app.features.contacts.di

import com.norletix.go_app.features.contacts.data.repository.ContactsRepositoryImpl
import com.norletix.go_app.features.contacts.domain.repository.ContactsRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class RepositoryModule {

    /**
     * Singleton scope shares one implementation instance within the component that installs this
     * module.
     */
    @Binds
    @Singleton
    abstract fun provideContactRepository(contactsRepositoryImpl: ContactsRepositoryImpl): ContactsRepository
}
