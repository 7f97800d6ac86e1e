package ixvelio.app.remove.base

/** The app's base activity, named from this package by the onboarding fragments. */
typealias BaseActivity = app.remove.premium.BaseActivity
