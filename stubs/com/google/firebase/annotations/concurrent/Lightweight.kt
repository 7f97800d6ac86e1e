// Stand-in for com.google.firebase.annotations.concurrent.Lightweight (firebase-annotations): qualifies the lightweight executor (short non-blocking tasks).
package com.google.firebase.annotations.concurrent

/** Qualifies the lightweight executor (short non-blocking tasks) among the components. */
@Retention(AnnotationRetention.RUNTIME)
annotation class Lightweight
