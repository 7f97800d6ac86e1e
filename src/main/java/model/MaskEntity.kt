package model

/** The segment an auto selection was made from. */
typealias MaskEntity = segmentation.SegmentItem
