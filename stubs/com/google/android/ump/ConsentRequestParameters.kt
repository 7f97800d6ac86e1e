// Stand-in for the Google User Messaging Platform SDK (UMP): com.google.android.ump.ConsentRequestParameters.
package com.google.android.ump

/** Parameters of a consent information request. */
class ConsentRequestParameters private constructor() {

    /** Builds empty parameters. */
    class Builder {
        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
