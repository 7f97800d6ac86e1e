package editing

/** One change to the edited text (commit, delete, set selection, ...). */
interface EditCommand {
    fun applyTo(buffer: EditBuffer)
}
