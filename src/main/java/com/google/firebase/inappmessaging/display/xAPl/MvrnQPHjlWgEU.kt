package com.google.firebase.inappmessaging.display.xAPl

/**
 * One of the app's tables of hidden strings. Their values are not recovered here: each entry holds
 * its own name, which keeps the texts built from them distinct and stable.
 */
object MvrnQPHjlWgEU {
    const val IRWXyZn = "IRWXyZn"
}
