package topics

/** One topic of a topics response: taxonomy version, model version and topic id. */
data class ProcessSuspendBlock(val taxonomyVersion: Long, val modelVersion: Long, val topicId: Int)
