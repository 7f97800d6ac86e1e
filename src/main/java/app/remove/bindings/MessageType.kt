package app.remove.bindings

import ixvelio.app.remove.R

/** Kind of a snack message, with the card colour it is shown in. */
enum class MessageType(val colorRes: Int) {
    WARNING(R.color.snack_warning),
}
