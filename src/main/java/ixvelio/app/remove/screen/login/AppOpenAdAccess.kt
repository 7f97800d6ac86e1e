package ixvelio.app.remove.screen.login

import ads.AppOpenAdManager
import ixvelio.app.remove.IxveLioApplication
import org.koin.android.ext.android.getKoin

/** The app-open ad manager (a Koin single), which also counts the app's started activities. */
val IxveLioApplication.appOpenAdManager: AppOpenAdManager
    get() = getKoin().get()
