/*
 * Topics fetcher whose request, when topicMode is 1, asks the topics service to record the
 * observation only if the state's canObserveTopics is set. Any other mode uses the base request
 * unchanged.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import apicompat.TopicsRequestBuilders

class ObservingTopicsFetcher(topicsManager: TopicsManager, val topicMode: Int) : TopicsFetcher(topicsManager) {
    override fun createRequest(request: EditorScreenState): GetTopicsRequest {
        return when (topicMode) {
            1 -> {
                val obsRequestBuilder = TopicsRequestBuilders.configure(
                    TopicsRequestBuilders.newBuilder()
                )
                obsRequestBuilder.setShouldRecordObservation(request.canObserveTopics)
                obsRequestBuilder.build()
            }
            else -> {
                super.createRequest(request)
            }
        }
    }
}
