package pipeline

/** Owns a processing pipeline and its stages. */
class PipelineOwner
