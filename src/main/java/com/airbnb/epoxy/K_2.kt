package com.airbnb.epoxy

/** Epoxy's GeneratedModel, named K_2 by the shrinker; its models bind to any view type. */
interface K_2 : GeneratedModel<Any>
