package app.bridge

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.ViewStructure

import androidx.appcompat.widget.A1_2

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.initialization.constants.LjRrKAuLjN
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import java.io.File
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

import o3.kUCU.OoGOFQtau

import org.json.JSONArray
import org.json.JSONException

import ixvelio.app.remove.IxveLioApplication

/**
 * value is mutable so the Boolean constructor can replace its null placeholder once this exists;
 * kind is fixed at construction.
 */
class TaggedHolder(
    var value: Any?,
    val kind: Int
) : M_2, OnUserEarnedRewardListener, InstallReferrerStateListener, K2.e_2, ua.d_2, Ea.b_2, M.b0_2, r0.N_2, MediaViewListener, Mb.c_2, N4.l1_2, N4.X0_2, OnCompleteListener<AppSetIdInfo> {
    /**
     * Stores the f of a new m0_2, built from factory's create reference when factory is an s1_2,
     * or from an S0_2 around factory otherwise; the kind is 3.
     */
    constructor(t0 : T0_2?, factory: dc.a_2?) : this(
       m0_2(if (factory is s1_2) factory::create else S0_2(factory, null), null, t0).f, 3)

    /**
     * descriptor is ignored; only the database is kept, with kind 28, for the SQL helpers below.
     */
    constructor(db: SQLiteDatabase, descriptor: N4.I0_2?) : this(db, 28)

    /**
     * Parses s as a JSON array, so malformed text throws JSONException before any holder exists;
     * kind 23 lets toString print the array.
     */
    @Throws(JSONException::class)
    constructor(s : String) : this(JSONArray(s), 23)

    constructor(array: JSONArray) : this(array, 23)

    /**
     * value starts as null and is then set to a w2.q_2 built with this holder, because this cannot
     * be passed to the primary constructor call.
     */
    constructor(z: Boolean) : this(null, 5){
        value = w2.q_2(this, z)
    }

    /**
     * The argument is both the selector and the stored kind: 15 gives an empty copy-on-write list,
     * 22 a StringBuilder, 9 an l3.i_2 built with 5, and 23 an empty JSONArray. Any other number
     * gives an A1.h_2 whose a, b and d are set as shown. TaggedHolder(23), for example, is the
     * empty array that fillModuleInfo fills.
     */
    constructor(v: Int): this(
    when(v) {
        15 -> CopyOnWriteArrayList<M6.f_2>()
        22 -> StringBuilder()
        9 -> l3.i_2(5)
        23 -> JSONArray()
        else -> A1.h_2().apply {
            a = L_2()
            b = L_2()
            d = ReentrantLock()
        }
    }
        , v)

    /**
     * The accessors below assume the holder came from build, which stores a ViewStructure with
     * kind 20; any other value throws ClassCastException.
     */
    fun getStructure() : ViewStructure{
        return value as ViewStructure
    }

    fun getExtras() : Bundle{
        return (value as ViewStructure).extras
    }
    /**
     * Scroll offsets are passed as 0, so l and t set the left and top, and width and height set
     * the size.
     */
    fun setDimens(l : Int, t : Int, width : Int, height : Int){
        (value as ViewStructure).setDimens(l,t,0, 0,width, height)
    }
    fun setClassName(s : String){
        (value as ViewStructure).setClassName(s)
    }
    fun setText(s : CharSequence){
        (value as ViewStructure).setText(s)
    }
    /**
     * Package and type name are passed as null, so only the numeric id and the entry name s are
     * recorded.
     */
    fun setId(v : Int, s : String){
        (value as ViewStructure).setId(v, null, null, s)
    }
    /**
     * Only the text size is set; foreground colour, background colour and style are passed as 0.
     */
    fun setTextStyle(dimen : Float){
        (value as ViewStructure).setTextStyle(dimen, 0, 0, 0)
    }
    fun setContentDescription(s : String){
        (value as ViewStructure).setContentDescription(s)
    }

    /**
     * Runs an r1_2 built from this holder, from and item through oc.G_2.l. An n1_2 whose a is this
     * holder ends the call quietly, while one carrying another holder propagates to that holder's
     * own caller.
     */
    suspend fun executeSuspended(from : Int, item : X0_2){
        try {
            oc.G_2.l(r1_2(this, from, item, null))
        } catch (e : n1_2) {
            // Only swallow the abort raised for this holder
            if (e.a !== this) throw e
        }
    }

    fun getFlow(): rc.i_2 {
        return value as rc.i_2
    }

    /**
     * Reads value as an A1.h_2, so only holders from the Int constructor's fallback branch fit.
     * Ordinal 1 returns the b of field a and ordinal 2 the b of field b; ordinal 0, or any other,
     * throws IllegalArgumentException.
     */
    fun hintFlowFor(loadType: T): rc.n0_2 {
        val ordinal = loadType.ordinal
        val handler = value as A1.h_2
        return when (ordinal) {
            1 -> (handler.a as L_2).b
            2 -> (handler.b as L_2).b
            else -> throw IllegalArgumentException("invalid load type for hints")
        }
    }

    /**
     * build is the only shown way to get kind 20, the ViewStructure form that the accessors above
     * expect.
     */
    companion object {
        @JvmStatic
        fun build(v : ViewStructure) : TaggedHolder{
            return TaggedHolder(v, 20)
        }
    }
    /**
     * The JSON array methods lock on the array itself, so adds and reads from different threads
     * see one order; they need a kind 23 holder.
     */
    fun addString(str : String){
        synchronized(value as JSONArray) {
            (value as JSONArray).put(str)
        }
    }

    /**
     * Stores the a field of z, not z itself, so getJsonObject wraps the raw object again when it
     * reads it back.
     */
    fun addJsonObject(z: N4.Z_2) {
        synchronized(value as JSONArray) {
            (value as JSONArray).put(z.a)
        }
    }

    /**
     * optString returns an empty string instead of throwing when idx is out of range, so a missing
     * entry reads as empty.
     */
    fun getStringAt(idx: Int): String? {
        synchronized(value as JSONArray) { return (value as JSONArray).optString(idx) }
    }

    /**
     * A missing or non-object entry yields a fresh N4.Z_2 from the no-argument constructor instead
     * of null.
     */
    fun getJsonObject(idx: Int): N4.Z_2 {
        synchronized(value as JSONArray) {
            val json = (value as JSONArray).optJSONObject(idx)
            return if (json != null) N4.Z_2(json) else N4.Z_2()
        }
    }

    /**
     * getStringAt takes the same monitor again inside the loop, which works because Java monitors
     * are reentrant.
     */
    fun containsString(str: String?): Boolean {
        synchronized(value as JSONArray) {
            var i = 0
            while (i < (value as JSONArray).length()) {
                if (getStringAt(i) == str) return true
                i++
            }
            return false
        }
    }

    /**
     * Holding the lock for the whole loop keeps the length fixed while entries are copied, and
     * every slot is filled, so the cast to a non-null array holds. An empty array gives an empty
     * result.
     */
    fun getAllJsonObjects(): Array<N4.Z_2> {
        synchronized(value as JSONArray) {
            val objects = arrayOfNulls<N4.Z_2>((value as JSONArray).length())
            for (i in objects.indices) objects[i] = getJsonObject(i)
            return objects as Array<N4.Z_2>
        }
    }

    /**
     * Only kind 23 prints the array's JSON text, under its lock; every other kind falls back to
     * Object.toString.
     */
    override fun toString(): String {
        when (kind) {
            23 -> {
                synchronized(value as JSONArray) {
                    return (value as JSONArray).toString()
                }
            }
        }
        return super.toString()
    }

    /**
     * Kind 26 reads value as N4.B0_2 and, if its module is not initialized, stores under
     * ads_to_restore in its info one entry per registry item whose l is not 4, 5 or 6. Every other
     * kind reads value as N4.A0_2 and writes orientation, position and size into its info.
     */
    fun fillModuleInfo() {
        when (kind) {
            26 -> {
                val thisB = value as N4.B0_2
                if (!thisB.getModuleInitialized()) {
                    val restored = TaggedHolder(23)
                    val registry: A1_2 = r6.f_2.P().k()
                    val pending = ArrayList<N4.n_2>()
                    // The first pass only filters the map's values into pending; the entries are
                    // built in a second loop.
                    for (entry in (registry.d as ConcurrentHashMap<*, *>).values) {
                        val ad = entry as N4.n_2
                        val state = ad.l
                        if (state != 4 && state != 5 && state != 6) {
                            pending.add(ad)
                        }
                    }
                    for (ad in pending) {
                        val z = N4.Z_2()
                        u2.d_2.j(z, "ad_session_id", ad.g)
                        var adId = ad.h
                        // A null h is written as an empty string, so the ad_id key is present in
                        // every entry.
                        if (adId == null) {
                            adId = ""
                        }
                        u2.d_2.j(z, "ad_id", adId)
                        u2.d_2.j(z, "zone_id", ad.i)
                        u2.d_2.j(z, "ad_request_id", ad.k)
                        restored.addJsonObject(z)
                    }
                    // The list is attached even when it is empty, so the key exists whenever the
                    // module was not initialized.
                    u2.d_2.h(thisB.getInfo(), "ads_to_restore", restored)
                }
            }
            else -> {
                val thisB = value as N4.A0_2
                if (!thisB.getModuleInitialized()) {
                    r6.f_2.P().l()
                    // Width and height are divided by g and then truncated; for example 1080 with
                    // g at 2.625 gives 411.43, stored as 411.
                    val g = C2.w_2.g()
                    val info = thisB.getInfo()
                    u2.d_2.m(N4.r1_2.u(N4.r1_2.y()), info, "app_orientation")
                    u2.d_2.m(N4.r1_2.b(thisB), info, "x")
                    u2.d_2.m(N4.r1_2.k(thisB), info, "y")
                    u2.d_2.m((thisB.getCurrentWidth() / g).toInt(), info, "width")
                    u2.d_2.m((thisB.getCurrentHeight() / g).toInt(), info, "height")
                    u2.d_2.j(info, "ad_session_id", thisB.getAdSessionId())
                }
            }
        }
    }

    /**
     * Kind 0 forwards to a on the g_2's b, and kind 4 to the wrapped e_2's a without any guard.
     * All other kinds call J3.b_2.a on the value, and every kind except 4 does nothing when ed is
     * 0 or less.
     */
    fun onRangeChanged(st : Int, ed : Int){
        when(kind){
            0 -> if (ed > 0) {
                val thisE = value as g_2
                thisE.b.a(st, ed)
            }
            4 -> {
                (value as e_2).a.onRangeChanged(st, ed)
                return
            }
            else ->{
                if (ed > 0)
                    J3.b_2.a(value as J3.b_2)
            }
        }
    }
    /**
     * Uses the same ed > 0 guard; kind 0 calls h with null as its third argument, and all other
     * kinds call J3.b_2.a.
     */
    fun onRangeInserted(st : Int, ed : Int){
        when(kind){
            0 -> if (ed > 0) {
                val thisE = value as g_2
                thisE.b.h(st, ed, null)
            }
            else -> {
                if (ed > 0) {
                    J3.b_2.a(value as J3.b_2)
                }
            }
        }

    }
    /**
     * Kind 0 calls e on the g_2's b and the rest call J3.b_2.a, in both cases only when ed is
     * positive.
     */
    fun onRangeRemoved(st : Int, ed : Int){
        when(kind) {
            0 -> if (ed > 0) {
                val thisE = value as g_2
                thisE.b.e(st, ed)
            }
            else -> if (ed > 0)
                J3.b_2.a(value as J3.b_2)
        }
    }
    /**
     * All three arguments are ignored; each call wraps the stored r0.h_2 in a new r0.C_2.
     */
    override fun h(l: Long, m: h1.m_2, c: h1.c_2): r0.I_2 {
        return r0.C_2(value as r0.h_2)
    }

    /**
     * Modifiers are checked from most to least specific: Shift with Ctrl, then Ctrl alone, Shift
     * alone, and Alt. Only the first matching branch is searched, so Ctrl+Shift with a key that
     * has no selection command does not fall through to the Ctrl list. If no command is found, the
     * wrapped M.c0_2's b decides.
     */
    override fun b(event: KeyEvent): M.a0_2? {
        val shiftPressed = event.isShiftPressed
        var command: M.a0_2? = null
        if (shiftPressed && event.isCtrlPressed) {
            // The platform key code is converted with k6.c_2.c before it is compared with the
            // M.r0_2 keys through B0.a_2.a.
            val key = k6.c_2.c(event.keyCode)
            if (B0.a_2.a(key, M.r0_2.i)) {
                command = M.a0_2.SELECT_LEFT_WORD
            } else if (B0.a_2.a(key, M.r0_2.j)) {
                command = M.a0_2.SELECT_RIGHT_WORD
            } else if (B0.a_2.a(key, M.r0_2.k)) {
                command = M.a0_2.SELECT_PREV_PARAGRAPH
            } else if (B0.a_2.a(key, M.r0_2.l)) {
                command = M.a0_2.SELECT_NEXT_PARAGRAPH
            }
        } else if (event.isCtrlPressed) {
            val key = k6.c_2.c(event.keyCode)
            if (B0.a_2.a(key, M.r0_2.i)) {
                command = M.a0_2.LEFT_WORD
            } else if (B0.a_2.a(key, M.r0_2.j)) {
                command = M.a0_2.RIGHT_WORD
            } else if (B0.a_2.a(key, M.r0_2.k)) {
                command = M.a0_2.PREV_PARAGRAPH
            } else if (B0.a_2.a(key, M.r0_2.l)) {
                command = M.a0_2.NEXT_PARAGRAPH
            } else if (B0.a_2.a(key, M.r0_2.c)) {
                command = M.a0_2.DELETE_PREV_CHAR
            } else if (B0.a_2.a(key, M.r0_2.u)) {
                command = M.a0_2.DELETE_NEXT_WORD
            } else if (B0.a_2.a(key, M.r0_2.t)) {
                command = M.a0_2.DELETE_PREV_WORD
            } else if (B0.a_2.a(key, M.r0_2.h)) {
                command = M.a0_2.DESELECT
            }
        } else if (event.isShiftPressed) {
            val key = k6.c_2.c(event.keyCode)
            if (B0.a_2.a(key, M.r0_2.o)) {
                command = M.a0_2.SELECT_LINE_START
            } else if (B0.a_2.a(key, M.r0_2.p)) {
                command = M.a0_2.SELECT_LINE_END
            }
        } else if (event.isAltPressed) {
            val key = k6.c_2.c(event.keyCode)
            if (B0.a_2.a(key, M.r0_2.t)) {
                command = M.a0_2.DELETE_FROM_LINE_START
            } else if (B0.a_2.a(key, M.r0_2.u)) {
                command = M.a0_2.DELETE_TO_LINE_END
            }
        }
        return command ?: (value as M.c0_2).b(event)
    }

    /**
     * The reward item is dropped; kind 6 notifies the c of an Ia.k, and every other kind the c of
     * an Ma.e_2.
     */
    override fun onUserEarnedReward(p0: RewardItem) {
        when(kind) {
            6 -> (value as Ia.k).c.onUserEarnedReward()
            else -> (value as Ma.e_2).c.onUserEarnedReward()
        }
    }

    /**
     * Records an empty value through Wf.W_2.t before calling a on the application's referrer
     * client.
     */
    override fun i() {
        Wf.W_2.t("")
        (value as IxveLioApplication).referrerClient.a()
    }

    /**
     * p0 is an InstallReferrerClient response code. OK records the value read through b().a(), or
     * an empty string when that is null or the call throws RemoteException. FEATURE_NOT_SUPPORTED
     * and SERVICE_UNAVAILABLE record an empty string, and other codes record nothing. a is called
     * on the client after every code.
     */
    override fun g(p0: Int) {
        val thisS = value as IxveLioApplication

        when(p0){
            InstallReferrerClient.InstallReferrerResponse.OK ->{
                try {
                    val rsp = thisS.referrerClient.b().a()
                    Wf.W_2.t(rsp ?: "")
                } catch (e: RemoteException) {
                    Wf.W_2.t("")
                }
            }
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->{
                Wf.W_2.t("")
            }
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                Wf.W_2.t("")
            }
        }
        thisS.referrerClient.a()
    }

    /**
     * Only completion is acted on; this and the other media callbacks up to onExitFullscreen have
     * empty bodies.
     */
    override fun onVolumeChange(p0: MediaView?, p1: Float) {

    }

    override fun onPause(p0: MediaView?) {

    }

    override fun onPlay(p0: MediaView?) {

    }

    override fun onEnterFullscreen(p0: MediaView?) {

    }

    override fun onFullscreenBackground(p0: MediaView?) {

    }

    override fun onFullscreenForeground(p0: MediaView?) {

    }

    override fun onExitFullscreen(p0: MediaView?) {

    }

    /**
     * d is optional, so completion does nothing when it is null.
     */
    override fun onComplete(p0: MediaView?) {
        (value as M6.e_2).d?.onVideoComplete()
    }

    /**
     * On success the id from the task result is stored in e. On failure A2.g_2.m gets a message
     * with the exception's stack trace, or with a placeholder Throwable when none is set. In both
     * cases b(true) on c runs afterwards.
     */
    override fun onComplete(task: Task<AppSetIdInfo>) {
        val successful = task.isSuccessful
        val thisC = value as C2.w_2
        if (successful) {
            thisC.e = task.result.id
        } else {
            A2.g_2.m(
                0,
                1,
                "App Set ID is not available. Unexpected exception occurred: "
                        + Log.getStackTraceString(task.exception ?: Throwable("Task failed with unknown exception.")),
                true
            )
        }
        (thisC.c as A2.z0_2).b(true)
    }

    /**
     * The error reaches the callback only as its toString text.
     */
    override fun l(p0: AdError) {
        (value as InitializationCompleteCallback).onInitializationFailed(p0.toString())
    }

    override fun a() {
        (value as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /**
     * Each kind stores the E8.c_2's b in the map d.b under the key c.a, replacing any earlier
     * entry for that key.
     */
    override fun onAdLoaded() {
        when (kind){
            11 -> {
                val thisB = value as E8.c_2
                (thisB.d as Ga.a_2).b[(thisB.c as Ea.c_2).a] = (thisB.b as Ma.c_2)
            }
            else -> {
                val thisB = value as E8.c_2
                (thisB.d as Ga.a_2).b[(thisB.c as Ea.c_2).a] = (thisB.b as Ma.c_2)
            }
        }
    }

    /**
     * Reads the value of the J0_2's f as an A1.h_2 and calls k with x when x is a v1_2 (null
     * otherwise) and with an A.J_2 built from x and 4.
     */
    override fun n(x: x1_2?) {
        val thisS = (value as J0_2).f
        (thisS.value as A1.h_2).k((x as? v1_2), A.J_2(x, 4))
    }

    /**
     * A non-null p0 must be an N4.K0_2, and its a() is stored in a new N4.Z_2 under a key held in
     * a constant; a null p0 leaves the object empty. The object is passed to a on the wrapped
     * N4.d0_2, and b() is called on the result.
     */
    override fun a(p0: Any?) {
        val thisS = value as N4.d0_2
        val z = N4.Z_2().apply {
            val k0 = p0 as N4.K0_2?
            if (k0 != null) {
                u2.d_2.i(this, OoGOFQtau.TSxowSSOPBqtY, k0.a())
            }
        }
        thisS.a(z).b()
    }

    /**
     * response must not be null, because the !! throws NullPointerException. If n is false, d
     * runs. Otherwise the body in m is parsed, sdkVersion is added, and the result is saved under
     * a path built from h.b. Controller url, sha1 and status are then read, and any failure
     * deletes that saved file. The status leads to disabling, to a missing-value log, to keeping
     * the cached response when the hash is unchanged, or to downloading the controller.
     */
    override fun c(response: N4.Z0_2?, request: N4.d0_2?, map: Map<Any?, Any?>?) {
        val thisS = (value as N4.q0_2).b
        if (response!!.n) {
            val i = u2.d_2.e(response.m, "Parsing launch response")

            thisS.l()
            val sdkVersion = "4.8.0"
            u2.d_2.j(i, "sdkVersion", sdkVersion)
            i.let {
                u2.d_2.Q(it, "${thisS.h.b}026ae9c9824b3e483fa6c71fa88f57ae27816141")
                try{
                    val controller = i.p("controller")
                    thisS.w = controller.s("url")
                    thisS.x = controller.s("sha1")
                    thisS.y = i.s("status")
                    thisS.i(i)
                    // Only the size check runs under the lock on N4.k.a; N4.k.a() is called after
                    // the lock is released.
                    val pending = synchronized(N4.k.a) {
                        N4.k.a.size != 0
                    }
                    if (pending) {
                        N4.k.a()
                    }
                } catch (e: Exception) {
                    try {
                        File("${thisS.h.b}026ae9c9824b3e483fa6c71fa88f57ae27816141").delete()
                    }catch (ignored: Exception) {}
                }


                // While N4.B0_2.F is true, both this check and the next one fail, so the else
                // branch always runs.
                if (thisS.y.equals("disable") && !N4.B0_2.F) {
                    try {
                        File("${thisS.h.b}7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5").delete()
                    } catch (ignored: Exception) {
                    }
                    r6.f_2.P().n().i(
                        0,
                        1,
                        "Launch server response with disabled status. Disabling AdColony until next launch.",
                        true
                    )
                    N4.e_2.e()
                } else if ((thisS.w.equals(LjRrKAuLjN.MxLKBeryMLfkEkF) ||
                            thisS.y.equals(LjRrKAuLjN.MxLKBeryMLfkEkF)) && !N4.B0_2.F
                ) {
                    A2.g_2.m(
                        0,
                        0,
                        "Missing controller status or URL. Disabling AdColony until next launch.",
                        true
                    )
                } else {
                    // If F is set and the cached t has the same controller sha1 as the new
                    // response, only t is replaced and nothing is downloaded. Different hashes, or
                    // no cached t, log a message and fall through to the download; when F is false
                    // the download starts without the log.
                    if (thisS.F) {
                        val json = thisS.t
                        if (json != null) {
                            val thisSHA = json.p("controller").s("sha1")
                            val newSHA = i.p("controller").s("sha1")
                            if (Objects.equals(thisSHA, newSHA)) {
                                thisS.t = i
                                return
                            }
                        }
                        A2.g_2.m(
                            0,
                            1,
                            "Controller sha1 does not match, downloading new controller.",
                            true

                        )
                    }
                    // The download request carries the controller url and the second file path,
                    // and N4.r0_2(thisS) is passed alongside it; t is set to the new response
                    // before returning.
                    val z1 = N4.Z_2()
                    u2.d_2.j(z1, "url", thisS.w)
                    u2.d_2.j(z1, "filepath", "${thisS.h.b}7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5")
                    thisS.b.a(N4.Z0_2(N4.d0_2(0, z1, "WebServices.download"), N4.r0_2(thisS)))
                    thisS.t = i
                    return
                }
                // Reached only after the disable branch or the missing-value branch; when F is
                // false, the logged message is followed by j().
                if (!thisS.F){
                    r6.f_2.P().n().i(0, 0,
                        "Incomplete or disabled launch server response. Disabling AdColony until next launch.",
                        false)
                    thisS.j()
                }
            }
        } else {
            thisS.d()
        }
    }

        /**
         * Lists user tables in name order: sqlite_master rows come back sorted, and names starting
         * with android_ or sqlite_ are then removed. The removal loop runs from the end so that
         * removeAt does not shift indexes still to be visited.
         */
        fun realTableNames(): ArrayList<Any> {
        val thisS = value as SQLiteDatabase
        val rawQuery = thisS.rawQuery("SELECT name FROM sqlite_master  WHERE type='table' ORDER BY name", null)
        val arrayList: ArrayList<Any> = ArrayList()
        if (rawQuery != null && rawQuery.moveToFirst()) {
            do {
                arrayList.add(rawQuery.getString(0))
            } while (rawQuery.moveToNext())
        }
        rawQuery.close()
        for (i in arrayList.indices.reversed()) {
            val str = arrayList.get(i) as String
            if (str.startsWith("android_") || str.startsWith("sqlite_")) {
                arrayList.removeAt(i)
            }
        }
        return arrayList
    }
    /**
     * Runs str without bind arguments and returns each row as an array of column strings sized by
     * the cursor's column count, in cursor order; an empty result gives an empty list.
     */
    fun query(str: String): ArrayList<Array<String?>> {
        val thisS = value as SQLiteDatabase
        val arrayList = ArrayList<Array<String?>>()
        val rawQueryThread =
            thisS.rawQuery(
                str,
                null as Array<String?>?
            )
        if (rawQueryThread != null && rawQueryThread.moveToFirst()) {
            do {
                val strArr = arrayOfNulls<String>(rawQueryThread.columnCount)
                for (columnIndex in strArr.indices) {
                    strArr[columnIndex] = rawQueryThread.getString(columnIndex)
                }
                arrayList.add(strArr)
            } while (rawQueryThread.moveToNext())
        }
        rawQueryThread.close()
        return arrayList
    }
    /**
     * Builds CREATE TABLE with one name-and-type pair per F0_2 in f, separated by commas. A
     * non-null default c is written as 1 or 0 for a Boolean, in quotes for a String, and through
     * toString otherwise. For example, columns (id, INTEGER, null) and (flag, INTEGER, true) on
     * table t give CREATE TABLE t (id INTEGER, flag INTEGER DEFAULT 1).
     */
    fun createTable(e0: N4.E0_2) {
        val format = StringBuilder().append("CREATE TABLE ").append(e0.b).append(" (")
        for (index in e0.f.indices) {
            val fileSize = e0.f[index] as N4.F0_2
            format.append(fileSize.a).append(" ").append(fileSize.b)
            if (fileSize.c != null) {
                var bool = (fileSize.c as Any)
                if (bool is Boolean) {
                    bool = if (bool as Boolean) {
                        "1"
                    } else {
                        "0"
                    }
                } else {
                    bool = if (bool is String) {
                        "'" + bool + "'"
                    } else {
                        bool.toString()
                    }
                }
                format.append(" DEFAULT ").append(bool)
            }
            if (index < e0.f.size - 1) {
                format.append(", ")
            }
        }
        format.append(")")
        val thisS = value as SQLiteDatabase
        thisS.execSQL(format.toString())
    }

    /**
     * Index columns in b are joined with commas; for example name ix, table t and columns [a, b]
     * give CREATE INDEX ix ON t(a, b).
     */
    fun createIndex(g0: N4.G0_2, tableName: String) {
        val format =
            StringBuilder().append("CREATE INDEX ").append(g0.a).append(" ON ")
                .append(tableName)
                .append("(").append(
                TextUtils.join(
                    ", ",
                    g0.b
                )
            ).append(")")
        val thisS = value as SQLiteDatabase
        thisS.execSQL(format.toString())
    }

    // Rebuilds the table when its columns differ from the schema, otherwise only syncs its indexes.
    fun migrateTable(e0: N4.E0_2) {
        val result = ArrayList<N4.D0_2>()
        val tableName = e0.b
        for (row in this.query("PRAGMA table_info($tableName)")) {
            val column: N4.D0_2?
            if (row.size >= 5) {
                column = N4.D0_2(row)
            } else {
                column = null
            }
            if (column != null) {
                result.add(column)
            }
        }

        val result2 = ArrayList<String>()
        var needNormalize = false

        // Each schema column is looked up among the existing ones, searching from the end. A found
        // column is removed from result, so what remains are columns the schema lacks. Its name
        // goes into result2 for the copy even when b or c differ. A missing column or any
        // differing field sets needNormalize.
        for (col in e0.f as ArrayList<N4.F0_2>) {
            var position = result.size - 1
            var found = false
            var matches = false
            while (position >= 0) {
                val existing = result.get(position)
                if (!Objects.equals(existing.a, col.a)) {
                    position--
                    continue
                }
                val name = col.a
                result2.add(name)
                matches = Objects.equals(existing.a, name) && Objects.equals(existing.b, col.b) &&
                        Objects.equals(existing.c, col.c)
                result.removeAt(position)
                found = true
                break
            }
            if (!found || !matches) {
                needNormalize = true
            }
        }
        // Existing columns that the schema does not list also force a rebuild, which leaves them
        // out of the new table.
        if (result.size > 0) {
            needNormalize = true
        }
        val thisS = value as SQLiteDatabase
        val gs = e0.g as ArrayList<N4.G0_2>
        // Rename, recreate, copy and drop: the copy lists only the names found in both, so columns
        // new to the schema take their defaults. The old indexes belong to the renamed table and
        // go with it, so every schema index is created again.
        if (needNormalize){
            thisS.execSQL("ALTER TABLE $tableName RENAME TO manager_tmp_table")
            this.createTable(e0)

            val join = TextUtils.join(", ", result2)
            thisS.execSQL(
                StringBuilder("INSERT INTO ").append(tableName).append(" (").append(join).append(") SELECT ")
                    .append(join)
                    .append(" FROM manager_tmp_table").toString()
            )
            thisS.execSQL("DROP TABLE manager_tmp_table")

            for(indexSpec in gs){
                this.createIndex(indexSpec, tableName)
            }
        }else{
            val indexRows = this.query("PRAGMA index_list($tableName)")
            val list = ArrayList<String?>()

            for(row in indexRows){
                if (row.size >= 3)
                list.add(row[1])
            }

            for(indexSpec in gs){
                val contains = list.contains(indexSpec.a)
                val indexName = indexSpec.a
                if (contains){
                    val indexInfo = this.query("PRAGMA index_info($indexName)")
                    val columns = indexSpec.b
                    val changed = if (columns.size == indexInfo.size) {
                        var differs = false
                        for (position in columns.indices) {
                            if (!Objects.equals(columns[position], indexInfo.get(position)[2])) {
                                differs = true
                            }
                        }
                        differs
                    } else {
                        true
                    }
                    if (changed) {
                        thisS.execSQL("DROP INDEX $indexName")
                        this.createIndex(indexSpec, tableName)
                    }
                }else {
                    this.createIndex(indexSpec, tableName)
                }
                // Each schema index name is removed from the list, so what remains are indexes the
                // schema does not declare, and those are dropped next.
                list.remove(indexName)
            }

            for(staleIndex in list){
                thisS.execSQL("DROP INDEX $staleIndex")
            }


        }
    }


}
