package app.di

import app.home.HomeViewModel
import ixvelio.app.remove.screen.home.AppController
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Definitions of the home screen: its view model and the app controller it holds. */
val homeModule = module {
    viewModel { HomeViewModel(get()) }
    single { AppController(androidContext()) }
}
