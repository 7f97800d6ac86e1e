package com.airbnb.lottie

/** Lottie's parsed animation (LottieComposition) under its shrunk name; null while it is still loading. */
typealias k = LottieComposition?
