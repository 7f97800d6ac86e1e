package oc

/** kotlinx.coroutines' CompletableJob (what Job() and SupervisorJob() build), under its shrunk name. */
typealias D0_2 = kotlinx.coroutines.CompletableJob
