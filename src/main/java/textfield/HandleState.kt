package textfield

/** Which text field handle is shown: none, the selection handles or the cursor handle. */
enum class HandleState { None, Selection, Cursor }
