package editor

/** Progress of an automatic text or wire detection; a new one starts only from IDLE. */
enum class DetectionState {
    IDLE,
    RUNNING,
    DONE,
}
