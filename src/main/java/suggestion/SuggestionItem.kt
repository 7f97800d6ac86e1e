package suggestion

/** One tool of a suggested tool group, under the name the shared lambdas use. */
typealias SuggestionItem = model.AssistantTool
