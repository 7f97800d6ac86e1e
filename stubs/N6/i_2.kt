// Stand-in for the AdMob InMobi mediation adapter's consent holder, under the name this app's
// build of the adapter uses.
package N6

import org.json.JSONObject

/** Holds the GDPR consent JSON the InMobi adapter passes to InMobi when it initializes. */
object i_2 {
    @JvmField
    var a: JSONObject? = null
}
