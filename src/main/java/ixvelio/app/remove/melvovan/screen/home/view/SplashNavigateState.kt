package ixvelio.app.remove.melvovan.screen.home.view

import android.view.View

/** The click listener the generate-background cell model hands to its view. */
typealias SplashNavigateState = View.OnClickListener
