/*
 * Dagger module supplying application-wide objects: the Application as Context, one
 * SettingsRepository built from that Context, the home menu id, the app resources, and the
 * settings Flow taken from the repository.
 */
package com.weltalor.la.di

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.weltalor.la.R
import com.weltalor.la.data.models.AppSettings
import com.weltalor.la.data.repository.SettingsRepository
import com.weltalor.la.data.repository.SettingsRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Module
class AppModule {

    /**
     * Singleton and bound to the Application, so the repository built from it holds the
     * application context and not an activity.
     */
    @Provides
    @Singleton
    fun provideContext(application: Application): Context = application

    @Provides
    @Singleton
    fun provideSettingsRepository(context: Context): SettingsRepository =
        SettingsRepositoryImpl(context)

    /**
     * The drawer's first item, which is also the homeFragment destination.
     */
    @Provides
    @DefaultMenuItemId
    fun provideDefaultMenuItemId(): Int = R.id.homeFragment

    @Provides
    fun provideResources(application: Application): Resources = application.resources

    /**
     * Unscoped: each injection calls observeSettings again on the shared repository.
     */
    @Provides
    fun provideAppSettings(repository: SettingsRepository): Flow<AppSettings> =
        repository.observeSettings()
}
