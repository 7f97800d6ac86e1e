package client

import okhttp3.OkHttpClient

/** OkHttp's `OkHttpClient(builder)` in the form the network definitions call it: the client [builder] describes. */
fun SkyWizardViewModel(builder: SkyWizardBuilder): OkHttpClient = builder.build()
