package ixvelio.app.remove.screen.selective

/** A detected segment under the name the segment item view uses. */
typealias DetectedSegmentEntity = segmentation.SegmentItem
