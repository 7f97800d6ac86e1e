package com.bytedance.adsdk.ugeno.zp.pf.iUa

object CaHu {
    @JvmField var AjvNadtP = "_builder.getAdOperations()"
    @JvmField var BCzZFvW = "file_id"
    @JvmField var BYuAeSgQ = "builder"
    /**
     * The "$0" here is not a Kotlin template, because a digit cannot start an identifier, so the
     * value keeps its literal dollar sign.
     */
    @JvmField var CEDq = "this$0"
    @JvmField var DwLBfPFKMp =
        "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;"
    @JvmField var EToryfowNkOqfX = "appInstanceId"
    @JvmField var HCUXAzoptXX = "SignalManager#onBackground()"
    @JvmField var JJkX = "context"
    @JvmField var KTTYMng = "> is of type "
    @JvmField var MKevb = "Hint"
    @JvmField var MONL = "b"
    @JvmField var MsetLulJEC = "g107GCb4k6+PXON8scRHoxvRnyAK9ZOpFHjKTWKkbXc="
    @JvmField var MvAlz = "firebaseError"
    /**
     * The value has two ? placeholders, so a query that uses it as a selection needs two
     * arguments, bound in order to unitid and then rid.
     */
    @JvmField var OQdQfesZEQM = "unitid = ? AND rid = ? "
    @JvmField var OybrhpuuLohivDK = "wrap"
    @JvmField var QheqaTODR = "flb_skiptime"
    @JvmField var ROjkXAzNmX = "id"
    /**
     * This is a single newline character, whereas VQcKvnVqCHgjc holds two characters, a backslash
     * followed by n.
     */
    @JvmField var SWoxLlz = "\n"
    @JvmField var SgaRnSjYgDE = "TextDecoration.None"
    @JvmField var VQcKvnVqCHgjc = "\\n"
    @JvmField var VRA = ""
    @JvmField var WVZqZfQAdnkLf = "phone"
    @JvmField var XrfWhJZq = "up_x"
    @JvmField var YPmMNFFiW = "result"
    @JvmField var ZsbZu = "."
    @JvmField var bLPWCPzKlXSJnmc = "X"
    @JvmField var cedVIEUxmipNExn = "Error selecting expired configs"
    @JvmField var csB = "INT64_LIST_PACKED"
    @JvmField var dRYBKSjQlgF = "Discarding data. Unrecognized parcel type."
    @JvmField var dUnSZloOBGYUjDC = "action"
    @JvmField var gxL = "creativeId"
    @JvmField var inVANnClpRi = "z2"
    @JvmField var ivXoxQIxJX = "timestamp"
    @JvmField var iwnahmfEsVBBA = "load_more_strategy"
    @JvmField var lyjZT = ""
    @JvmField var oFFli = ""
    /**
     * The \$ escapes keep both dollar signs literal instead of starting string templates.
     */
    @JvmField var oORMulD = "access\$getTAG\$p(...)"
    @JvmField var qFHWlCC = "FILL"
    @JvmField var qYeUXY = "Unity Ads connectivity change: network change"
    @JvmField var rZKl = "graph_domain"
    @JvmField var sBYYytahxyR = "DeadObjectException thrown while running ApiCallRunner."
    @JvmField var vExsxzUAj = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var vhSVB = "CctTransportBackend"
    @JvmField var wWrNnEbK = "graphics/sharps/sharp_geometric_08.png"
    /**
     * The escaped quotes put a literal double quote character at each end of the value.
     */
    @JvmField var xhS = "\"; filename=\""
}
