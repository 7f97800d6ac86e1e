package restore

/** The restoration screen's tabs: the restored image or its video. */
enum class EditorScreenState {
    IMAGE,
    VIDEO,
}
