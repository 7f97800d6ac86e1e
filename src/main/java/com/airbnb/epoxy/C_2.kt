package com.airbnb.epoxy

/** Epoxy's model base, named C_2 by the shrinker; its models bind to any view type. */
abstract class C_2 : EpoxyModel<Any>()
