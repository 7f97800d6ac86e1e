package gpufilter

/** The editor's LUT layer (a GPUImage lookup filter with a strength), under the name the editors build it by. */
typealias AdjustmentController = ads.AdHelper
