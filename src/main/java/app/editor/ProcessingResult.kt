package app.editor

/** The outcome of an image processing step the editor shows. */
interface ProcessingResult
