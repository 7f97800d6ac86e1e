// Stand-in for com.google.firebase.annotations.concurrent.UiThread (firebase-annotations): qualifies the main-thread executor.
package com.google.firebase.annotations.concurrent

/** Qualifies the main-thread executor among the components. */
@Retention(AnnotationRetention.RUNTIME)
annotation class UiThread
