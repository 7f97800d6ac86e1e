package tools

/** The editor's tool controller; DependencyProvider index 3 needs a fresh one on each call and nothing else of it. */
class EditorToolController
