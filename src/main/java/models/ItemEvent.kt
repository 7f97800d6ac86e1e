package models

/** An event about one list item, handed to the item's handler in a coroutine of the screen (see [tasks.HandleItemBlock]). */
interface ItemEvent
