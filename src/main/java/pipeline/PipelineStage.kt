package pipeline

/** One stage of a processing pipeline. */
class PipelineStage
