/*
 * Starts the app: onCreate stores the Application in a static slot, then starts Koin with
 * appModule and the app context, so module definitions that call androidContext() can resolve it.
 * appContext, getContext() and applyLocale all read that stored instance, so they work only after
 * onCreate has run; before then the lateinit property throws UninitializedPropertyAccessException.
 * applyLocale changes the JVM default locale and the app Resources' configuration together.
 */
package com.ralvozo.koolive

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.ralvozo.koolive.util.camera.CameraSwitcher
import com.ralvozo.koolive.util.camera.CameraSwitcherImpl
import com.ralvozo.koolive.util.image.AspectRatioResizer
import com.ralvozo.koolive.util.image.ImagePickerManager
import com.ralvozo.koolive.view.activity.main.MainViewModel
import com.ralvozo.koolive.live.LiveChatApi
import com.ralvozo.koolive.live.LiveChatApiImpl
import com.ralvozo.koolive.live.LiveRepository
import com.ralvozo.koolive.live.LiveSource
import com.ralvozo.koolive.live.activity.LiveActivityViewModel
import com.ralvozo.koolive.live.control.LiveControlViewModel
import com.ralvozo.koolive.live.control.LiveSettingViewModel
import com.ralvozo.koolive.login.thirdparty.ThirdPartyLogin
import com.ralvozo.koolive.login.thirdparty.ThirdPartyLoginImpl
import com.ralvozo.koolive.version.VersionSource
import com.ralvozo.koolive.version.VersionSourceImpl
import com.ralvozo.koolive.login.facebook.FacebookLoginApi
import com.ralvozo.koolive.login.facebook.FacebookLoginManager
import com.ralvozo.koolive.model.repository.country.AssetCountryRepository
import com.ralvozo.koolive.model.repository.country.CountryRepository
import com.ralvozo.koolive.prefs.LocaleStore
import com.ralvozo.koolive.prefs.LocaleStoreImpl
import com.ralvozo.koolive.prefs.PrefStore
import com.ralvozo.koolive.prefs.PreferenceStore
import com.ralvozo.koolive.view.activity.login.LoginViewModel
import com.ralvozo.koolive.account.AccountViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import stream.push.sdk.camera.CameraHolder
import java.util.Locale

/**
 * The Application: keeps the app context for the classes that reach it statically and starts Koin
 * with the app's one module.
 */
class KooLive : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before Koin starts, so any code that reaches KooLive.appContext from this point on
        // finds the instance.
        instance = this
        startKoin {
            androidContext(this@KooLive)
            modules(appModule)
        }
    }

    companion object {
        /** What Koin creates when the code asks for it. */
        val appModule = module {
            // A single definition yields one CameraSwitcherImpl per Koin start, created on first
            // request and wrapping the streaming SDK's static CameraHolder.
            single<CameraSwitcher> { CameraSwitcherImpl(CameraHolder.getInstance()) }
            single { ImagePickerManager(androidContext(), AspectRatioResizer()) }
            // A viewModel definition gives each ViewModelStore owner its own instance; each get()
            // resolves by the constructor parameter's type.
            viewModel { MainViewModel(get(), get<ImagePickerManager>()) }
            single<VersionSource> { VersionSourceImpl() }
            single<ThirdPartyLogin> { ThirdPartyLoginImpl(get(), get()) }
            single<LiveSource> { LiveRepository() }
            single<LiveChatApi> { LiveChatApiImpl() }
            viewModel { LiveControlViewModel(get()) }
            viewModel { LiveSettingViewModel(get(), get()) }
            viewModel { LiveActivityViewModel() }
            single<FacebookLoginApi> { FacebookLoginManager() }
            // Koin keeps whatever PrefStore.kooLivePrefs returns at the first request and hands
            // out that object afterwards.
            single<PreferenceStore> { PrefStore.kooLivePrefs }
            single<LocaleStore> { LocaleStoreImpl.INSTANCE }
            single<CountryRepository> { AssetCountryRepository(androidContext()) }
            viewModel { LoginViewModel(get(), get()) }
            // The four get() calls are resolved from the constructor's parameter types, so each of
            // those types needs a definition in this module.
            viewModel { AccountViewModel(get(), get(), get(), get()) }
        }

        /**
         * Only onCreate assigns this, because the setter is private.
         */
        lateinit var instance: KooLive
            private set

        /**
         * The getter reads instance each time, so it throws until onCreate has run.
         */
        val appContext: Context
            get() = instance.applicationContext

        fun getContext(): Context = appContext

        /** Applies the locale to the app's resources, so that strings read later use it. */
        @Suppress("DEPRECATION")
        fun applyLocale(locale: Locale) {
            // Changes the JVM-wide default, which affects Locale-dependent formatting everywhere
            // in the process, not just resources.
            Locale.setDefault(locale)
            val resources = appContext.resources
            // Copies the current configuration so the locale change is made on a copy and then
            // handed to updateConfiguration.
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            // Updates this Resources object in place; text that was already read keeps the old
            // locale.
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
