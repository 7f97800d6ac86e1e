package app.gpu

/** GPUImage's filter group (its filters run one after another, each on the previous one's output). */
typealias FilterGroup = jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
