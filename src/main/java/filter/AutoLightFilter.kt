package filter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * The passport preview's auto-light entry: a plain GPUImage filter (no adjust setter drives it);
 * the light comes from the backend's retouch blended over the photo.
 */
class AutoLightFilter : GPUImageFilter(), AdjustType
