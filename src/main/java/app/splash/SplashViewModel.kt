package app.splash

import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel()
