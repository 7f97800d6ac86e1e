package service

/** The backend API as the hair screen injects it. */
typealias AiSkinProcessor = api.AiSkinApi
