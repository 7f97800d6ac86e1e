package features

/**
 * A tool of the remove-object screen (Remove, AutoAI) as a key: each tool is one object whose
 * instances all compare equal.
 */
abstract class Feature
