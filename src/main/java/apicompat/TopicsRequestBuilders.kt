package apicompat

import android.adservices.topics.GetTopicsRequest

/** Builders of the platform topics request, shared by the topics fetchers. */
object TopicsRequestBuilders {

    /** A fresh request builder. */
    @JvmStatic
    fun newBuilder(): GetTopicsRequest.Builder = GetTopicsRequest.Builder()

    /** The configuration every request shares; the platform defaults apply, so [builder] is returned as it is. */
    @JvmStatic
    fun configure(builder: GetTopicsRequest.Builder): GetTopicsRequest.Builder = builder
}
