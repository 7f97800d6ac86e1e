package com.airbnb.epoxy

/** Epoxy's EpoxyController as named by the shrinker; the models it adds take the real controller. */
abstract class v_2 : EpoxyController()
