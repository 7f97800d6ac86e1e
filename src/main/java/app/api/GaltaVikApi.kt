package app.api

import api.AiSkinApi

/**
 * The backend API under the name most of the app injects; the same calls as [AiSkinApi]
 * (an interface rather than a typealias because Java code imports it).
 */
interface GaltaVikApi : AiSkinApi
