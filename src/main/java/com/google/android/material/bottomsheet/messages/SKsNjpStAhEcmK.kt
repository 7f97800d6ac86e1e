package com.google.android.material.bottomsheet.messages

/** The app's hidden-string table, under the package the editor callers import it from. */
typealias SKsNjpStAhEcmK = com.google.android.material.bottomsheet.yR.SKsNjpStAhEcmK
