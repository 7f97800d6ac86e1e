package app.editor.databinding

/** The EnhanceVideoTask DAO's query callable, under the name the DAO's Kotlin half uses. */
typealias Command = EnhanceVideoTaskQuery
