package app.model

/** The assistant's tool, declared in package model. */
typealias AssistantTool = model.AssistantTool
