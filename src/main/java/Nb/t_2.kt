package Nb

/** GPUImage's filter base class under its shrunk name. */
typealias t_2 = jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
