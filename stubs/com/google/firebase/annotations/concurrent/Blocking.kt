// Stand-in for com.google.firebase.annotations.concurrent.Blocking (firebase-annotations): qualifies the blocking executor (disk and network I/O).
package com.google.firebase.annotations.concurrent

/** Qualifies the blocking executor (disk and network I/O) among the components. */
@Retention(AnnotationRetention.RUNTIME)
annotation class Blocking
