package events

/** Steps of a server job reported to the editor screen. */
enum class ProcessingEvent {
    /** The job was sent. */
    STARTED,

    /** The first result of this screen arrived. */
    FIRST_RESULT,

    /** The job ended (with or without a result). */
    FINISHED,
}
