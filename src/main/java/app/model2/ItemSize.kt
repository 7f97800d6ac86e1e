package app.model2

/** Size of a service tile in the home grid. */
enum class ItemSize { SMALL, MEDIUM }
