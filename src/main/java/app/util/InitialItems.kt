package app.util

/** What a list flow holds before its first load: no items. */
fun initialItems(): List<Nothing> = emptyList()
