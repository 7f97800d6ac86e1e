package itemmenu

/** Listener of the menu of the selected collage item. */
interface ItemMenuListener
