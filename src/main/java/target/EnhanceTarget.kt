package target

/**
 * What the enhance screen shows and saves: the whole image or one detected face (the kinds are
 * enhance.WholeImageTarget and enhance.FaceTarget).
 */
interface EnhanceTarget
