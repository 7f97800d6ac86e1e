package network

/** A Retrofit response of any body type. */
typealias Response = retrofit2.Response<*>
