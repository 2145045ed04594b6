/*
 * Hilt module in the singleton component that supplies one shared RemoteService and one
 * AppStatManger per application. Both are built from the application context, so they do not hold
 * on to any activity.
 */
package cn.talnolor.imagecat.di

import android.content.Context
import cn.talnolor.imagecat.api.RemoteService
import cn.talnolor.imagecat.ext.AppStatManger
import cn.talnolor.imagecat.repo.AppStatRepo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideRemoteService(@ApplicationContext context: Context): RemoteService {
        return RemoteService.getInstance(context)
    }


    /**
     * Hilt must resolve AppStatRepo from its own bindings before calling this, so that repository
     * has to be injectable.
     */
    @Provides
    @Singleton
    fun providerAppStatManger(
        @ApplicationContext context: Context,
        appStatRepo: AppStatRepo
    ): AppStatManger {
        return AppStatManger(appStatRepo, context)
    }
}
