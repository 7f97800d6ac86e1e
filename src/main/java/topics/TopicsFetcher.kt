/*
 * Fetches topics from the platform TopicsManager as a suspend call and turns the response into a
 * Topics value. fetchTopics delegates to fetchTopicsInternal. That method builds the request
 * through the overridable createRequest and suspends until ResponseCallback resumes the
 * continuation. It then copies each topic's taxonomy version, model version and id into a
 * ProcessSuspendBlock.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.Topic
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine
import apicompat.TopicsRequestBuilders
import receivers.ResponseCallback
import executors.DirectExecutor

abstract class TopicsFetcher(val topicsManager: TopicsManager) {

    /**
     * The default request comes from the configured builder with no further settings; subclasses
     * override this to add options.
     */
    open fun createRequest(request: EditorScreenState): GetTopicsRequest {
        TopicsRequestBuilders.configure(TopicsRequestBuilders.newBuilder()).also {
            return it.build()
        }
    }

    open suspend fun fetchTopics(request: EditorScreenState): Topics {
        return fetchTopicsInternal(this, request)
    }

    companion object {
        @JvmStatic
        suspend fun fetchTopicsInternal(topicsFetcher: TopicsFetcher, request: EditorScreenState): Topics {
            val topicsRequest: GetTopicsRequest = topicsFetcher.createRequest(request)

            // Results are delivered through DirectExecutor(0) to ResponseCallback, which holds the
            // continuation this call waits on.
            val topicsResult = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
                topicsFetcher.topicsManager.getTopics(topicsRequest, DirectExecutor(0), ResponseCallback(continuation))
            }

            val processSuspendBlocks = mutableListOf<ProcessSuspendBlock>()

            // Map the result to a list of ProcessSuspendBlock objects
            for (topic: Topic in topicsResult.topics) {
                val processSuspendBlock = ProcessSuspendBlock(
                    topic.taxonomyVersion,
                    topic.modelVersion,
                    topic.topicId
                )
                processSuspendBlocks.add(processSuspendBlock)
            }

            return Topics(processSuspendBlocks)
        }
    }
}
