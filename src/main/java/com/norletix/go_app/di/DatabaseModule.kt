/*
 * Opens the app's database once and hands out its comment DAO and submitted-inspection-form DAO as
 * singletons, so every consumer shares one database instance.
 */
package com.norletix.go_app.di

import android.content.Context
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao
import com.norletix.go_app.models.AppDatabase
import com.norletix.go_app.models.comment.CommentDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /**
     * Delegates to AppDatabase.getInstance, so Hilt's singleton scope sits on top of that static
     * accessor.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(
        @ApplicationContext appContext: Context
    ): AppDatabase = AppDatabase.getInstance(appContext)

    @Provides
    @Singleton
    fun providesCommentDao(appDatabase: AppDatabase): CommentDao = appDatabase.commentDao()

    /**
     * This DAO also feeds the inspection queue service bound in AppModules.
     */
    @Provides
    @Singleton
    fun providesSubmittedInspectionFormDao(appDatabase: AppDatabase): SubmittedInspectionFormDao = appDatabase.submittedInspectionFormDao()
}
