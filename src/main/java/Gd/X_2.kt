package Gd

import retrofit2.Retrofit

/** A Retrofit instance under its shrunk name. */
typealias X_2 = Retrofit

/** Retrofit.create under its shrunk name: the implementation of the API interface [service]. */
fun <T> Retrofit.b(service: Class<T>): T = create(service)
