package com.airbnb.lottie

/** Lottie's parsed animation (LottieComposition) under its shrunk name. */
typealias k = LottieComposition
