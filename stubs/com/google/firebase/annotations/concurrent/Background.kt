// Stand-in for com.google.firebase.annotations.concurrent.Background (firebase-annotations): qualifies the background executor (CPU-bound work).
package com.google.firebase.annotations.concurrent

/** Qualifies the background executor (CPU-bound work) among the components. */
@Retention(AnnotationRetention.RUNTIME)
annotation class Background
