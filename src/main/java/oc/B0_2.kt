package oc

/** A coroutine job (kotlinx.coroutines.Job) under the name the layer editor uses. */
typealias B0_2 = kotlinx.coroutines.Job
