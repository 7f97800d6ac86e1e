package compat

import input.ContentInfo

/** Content committed by a keyboard (InputContentInfoCompat), holding the implementation it wraps. */
class ContentWrapper(val wrapped: ContentInfo)
