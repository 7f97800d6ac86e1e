package videoenhance

/** The video-enhancement repository under the name the video screens inject. */
typealias VideoEnhancerRepository = app.billing.VideoRepository
