/*
 * Holds three untyped slots (primary, secondary, tertiary) that the constructors fill for one of
 * several unrelated roles. Each method casts the slots back to the types its role needs, so
 * calling a method on an instance built for another role fails at the cast. The roles cover paging
 * load states, a multipart body builder, a view binding, Room calls, listener registration, date
 * parsing, consent and login callbacks, pointer-event interop and rendering a Firebase
 * notification. The pointer methods share a dispatch state in secondary and an interop filter in
 * tertiary. For the multipart role, setType and addPart or addPartWithHeaders must run before
 * buildBody.
 */
package app.editor.databinding

import Ve.qo.WdEwT
import adsdk.AppContext
import ads.ConsentCompletion
import ads.ConsentManager
import android.app.Activity
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import async.SuspendContinuation
import bytes.ByteBlock
import channels.ChannelHelper
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.internal.K_2
import com.facebook.k
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.LoginMethodHandler
import com.facebook.login.p_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzbm
import com.google.android.gms.internal.consent_sdk.zzbn
import com.google.android.gms.internal.consent_sdk.zzcs
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessagingService
import common.IconFactory
import common.SwitchAction
import compat.ContextHelper
import config.Options
import consent.ConsentSuccessListener
import coroutines.Resumable
import datetime.CalendarSystem
import datetime.ParseBucket
import dispatch.LifecycleEventRunnable
import encoding.Utf8
import format.DateParser
import format.DatePrinter
import format.FormatErrors
import gesture.DispatchState
import gesture.InteropFilter
import gesture.MotionEventHandler
import gesture.PointerChange
import gesture.PointerEvent
import gesture.PointerPass
import gesture.PointerUtils
import http.BodyPart
import http.ContentType
import http.HeaderList
import http.MultipartContent
import http.RequestContent
import httputil.ListUtils
import json.JsonUtils
import layout.LayoutNodeCoordinates
import listeners.ChangeListener
import messages.JsonObject
import app.wrapper.MessageSend
import messaging.MessageParams
import model.ResLabel
import app.editor.navigation.NavRoutes
import notifications.AudioAttributesHelper
import notifications.NotificationBuilder
import notifications.PictureStyle
import notifications.TextStyle
import org.json.JSONException
import org.json.JSONObject
import paging.IdleLoadState
import paging.LoadState
import paging.LoadStates
import paging.LoadType
import pipeline.PipelineOwner
import pipeline.PipelineStage
import pointer.InputFailure
import pointer.InputReason
import pointer.InputTarget
import pointer.PointerInputCallbacks
import push.ImageDownload
import push.NotificationHelpers
import registry.ListenerRegistry
import room.RoomHelpers
import room.RoomQuery
import ixvelio.app.remove.repository.room.IxveLioDatabase_Impl
import ixvelio.app.remove.melvovan.screen.home.view.HomeViewCallback
import strings.TextSource
import app.core.CodedException
import app.core.Http2Util
import t5.ZU.jncUL
import java.net.MalformedURLException
import java.net.URL
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Implements three callback interfaces, so one instance can be handed out as any of those
 * listeners; each override reads only the slots its own role fills.
 */
class BottomBarBinding : ConsentSuccessListener, K_2, PointerInputCallbacks {

    /**
     * Its type depends on the role: for example a LoadState, the encoded multipart bytes, an
     * ExecutorService, a database, a root view, layout coordinates or a consent continuation.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    /**
     * Picks a preset by code. With 5, all three slots get IdleLoadState.INCOMPLETE, so buildStates
     * returns three INCOMPLETE states. With 22, primary and secondary get empty lists and tertiary
     * stays null. Any other value prepares a multipart builder: UTF-8 bytes from
     * IconFactory.newUuid, MultipartContent.MIXED as the type and an empty mutable part list.
     */
    constructor(i: Int) {
        when (i) {
            5 -> {
                val c = IdleLoadState.INCOMPLETE
                this.primary = c
                this.secondary = c
                this.tertiary = c
            }

            22 -> {
                this.primary = Collections.emptyList<Any?>()
                this.secondary = Collections.emptyList<Any?>()
            }

            else -> {
                val s = IconFactory.newUuid("randomUUID().toString()")
                this.primary = Utf8.encode(s)
                this.secondary = MultipartContent.MIXED
                // Has to be a mutable ArrayList, because addPart appends to it and buildBody reads
                // it.
                this.tertiary = ArrayList<Any?>()
            }
        }
    }

    /**
     * Notification role used by showNotification: primary gets the executor that downloads the
     * image, secondary the service (also used as the Context), tertiary the message parameters.
     */
    constructor(
        handler: FirebaseMessagingService,
        b: MessageParams,
        a: ExecutorService
    ) {
        this.primary = a
        this.secondary = handler
        this.tertiary = b
    }

    /**
     * Date role: parse reads the parser from secondary. Tertiary is left null, so parse passes a
     * null CalendarSystem to ParseBucket.
     */
    constructor(a: DatePrinter, b: DateParser) {
        this.primary = a
        this.secondary = b
        this.tertiary = null
    }

    /**
     * Stores the arguments in slot order. Roles with no dedicated constructor are built this way;
     * for example, registerListener expects a ChangeListener, a String key and a ListenerRegistry
     * here.
     */
    constructor(a: Any?, b: Any?, c: Any?) {
        this.primary = a
        this.secondary = b
        this.tertiary = c
    }

    /**
     * The argument order is the reverse of the slot order: the owner goes to primary and the stage
     * to tertiary.
     */
    constructor(c: PipelineStage, b: Options, a: PipelineOwner) {
        this.tertiary = c
        this.secondary = b
        this.primary = a
    }

    /**
     * All slots start null. Methods that cast a slot to a non-null type fail until setStates,
     * setLoadState or setLayoutCoordinates fill it. In processPointerEvent, a null state is not
     * NotDispatching, so dispatch would be attempted.
     */
    constructor()

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater): BottomBarBinding {
            // Inflates without attaching to a parent. The variable i always holds the id most
            // recently passed to o_2.y, so if a result is null the exception names that id's
            // resource.
            val inflate = inflater.inflate(2131558573, null as ViewGroup?, false)
            var i = 2131362926
            val b2 = com.facebook.appevents.o_2.y(2131362926, inflate) as EpoxyRecyclerView?
            if (b2 != null) {
                i = 2131362930
                val b3 = com.facebook.appevents.o_2.y(2131362930, inflate) as EpoxyRecyclerView?
                if (b3 != null) {
                    // The result goes through the three-slot constructor in the order layout,
                    // first view, second view; root, rcvCategory and rcvList read them back in
                    // that order.
                    val groupProLayout2 = inflate as LinearLayout
                    return BottomBarBinding(
                        groupProLayout2,
                        b2,
                        b3,
                    )
                }
            }
            val resourceName = inflate.getResources().getResourceName(i)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        @JvmStatic
        fun getConnectivityStatus(): String {
            // The result stays "none" when there is no context, no active network, a negative
            // network type, or an exception.
            var str = "none"
            val context = AppContext.context
            if (context != null) {
                try {
                    val connectivityManager =
                        context.applicationContext.getSystemService("connectivity") as ConnectivityManager?
                    val networkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
                    if (networkInfo != null) {
                        val type = networkInfo.type
                        // Type 1 maps to "wifi". Type 0, or any type of 2 or more, maps to "cell";
                        // for example, type 6 gives "cell".
                        if (type == 1) {
                            str = "wifi"
                        } else if (type == 0 || type >= 2) {
                            str = "cell"
                        }
                    }
                } catch (e2: SecurityException) {
                    val message = e2.toString()
                    val sb = StringBuilder()
                    sb.append("SecurityException - please ensure you added the ACCESS_NETWORK_STATE permission: ")
                    sb.append(message)
                    // A missing-permission failure is logged with false as the last flag; any
                    // other exception below is logged with true.
                    Http2Util.log(0, 0, sb.toString(), false)
                } catch (e3: Exception) {
                    val message2 = e3.toString()
                    val sb2 = StringBuilder()
                    sb2.append("Exception occurred when retrieving activeNetworkInfo in ADCNetwork.getConnectivityStatus(): ")
                    sb2.append(message2)
                    Http2Util.log(0, 0, sb2.toString(), true)
                }
            }
            return str
        }
    }

    fun setType(type: ContentType) {
        // Only multipart types are accepted. This replaces the MIXED type that the default
        // constructor put in secondary; buildBody reads it from there.
        if (type.type != "multipart") {
            throw IllegalArgumentException("multipart != $type".toString())
        }
        this.secondary = type
    }

    fun buildStates(): LoadStates {
        // setStates stores refresh in primary, prepend in secondary and append in tertiary. This
        // call passes the slots in that same primary, secondary, tertiary order, which is also the
        // mapping getLoadStateFor uses for ordinals 0, 1 and 2.
        return LoadStates(
            this.primary as LoadState,
            this.secondary as LoadState,
            this.tertiary as LoadState,
        )
    }

    fun addPartWithHeaders(headers: HeaderList, body: RequestContent) {
        // The two content headers are rejected here because they belong to the part body, not the
        // caller. Other headers go into the part unchanged.
        if (headers.get("Content-Type") != null) {
            throw IllegalArgumentException("Unexpected header: Content-Type".toString())
        }
        if (headers.get("Content-Length") != null) {
            throw IllegalArgumentException("Unexpected header: Content-Length".toString())
        }

        val part = BodyPart.create(headers, body)
        addPart(part)
    }

    /**
     * Login-role callback. It reads a Bundle, a GetTokenLoginMethodHandler and a
     * LoginClient.Request from the three slots, writes the JSON "id" into the bundle as USER_ID,
     * then calls p with the request and bundle. A null JSON object stores a null USER_ID and
     * raises no exception.
     */
    override fun b(jSONObject: JSONObject?) {
        val bundle = this.primary as Bundle
        val GetTokenLoginMethodHandler = this.secondary as GetTokenLoginMethodHandler
        try {
            bundle.putString("com.facebook.platform.extra.USER_ID", jSONObject?.getString("id"))
            GetTokenLoginMethodHandler.p(this.tertiary as LoginClient.Request, bundle)
        } catch (e: JSONException) {
            val client = GetTokenLoginMethodHandler.g()
            val request = GetTokenLoginMethodHandler.g().g
            val message = e.message
            val list = ArrayList<String>()
            list.add("Caught exception")
            if (message != null) {
                list.add(message)
            }
            val s = TextUtils.join(": ", list)
            client.c(LoginClient.Result(request, p_2.ERROR, null, null, s, null))
        }
    }

    /**
     * Builds an error LoginClient.Result whose message joins "Caught exception" and the exception
     * message with ": ". A null k1 or a null message leaves just "Caught exception".
     */
    override fun c(k1: k?) {
        val GetTokenLoginMethodHandler: LoginMethodHandler = this.secondary as GetTokenLoginMethodHandler
        val client = GetTokenLoginMethodHandler.g()
        val request = GetTokenLoginMethodHandler.g().g
        val message = k1?.message
        val list = ArrayList<String>()
        list.add("Caught exception")
        if (message != null) {
            list.add(message)
        }
        val s = TextUtils.join(": ", list)
        client.c(LoginClient.Result(request, p_2.ERROR, null, null, s, null))
    }

    /**
     * Parts are kept in insertion order. The tertiary slot must be the mutable list set up by the
     * default constructor.
     */
    fun addPart(part: BodyPart) {
        (this.tertiary as ArrayList<Any?>).add(part)
    }

    /**
     * An empty part list is rejected, so at least one addPart call must come first. The slots
     * supply the encoded bytes, the content type and the parts.
     */
    fun buildBody(): MultipartContent {
        val c = this.tertiary as ArrayList<BodyPart>
        return if (c.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        } else {
            MultipartContent(
                this.primary as ByteBlock,
                this.secondary as ContentType,
                ListUtils.immutableCopy(c),
            )
        }
    }

    fun registerListener() {
        // Does nothing when there is no listener or the key is null or empty.
        if (this.primary == null || TextUtils.isEmpty(this.secondary as String?)) {
            return
        }
        val registry = this.tertiary as ListenerRegistry
        // The whole check-then-create sequence runs under the map's lock. Without it, two callers
        // could each create a set for the same key, and one listener would be lost.
        synchronized(registry.listeners) {
            val set2: MutableSet<ChangeListener?>
            set2 = if (registry.listeners.containsKey(this.secondary as String)) {
                registry.listeners.get(this.secondary as String) as MutableSet<ChangeListener?>
            } else {
                HashSet<ChangeListener?>().also {
                    registry.listeners.put(this.secondary as String, it)
                }
            }
            // Adding the same listener again for the same key leaves the set unchanged; each key
            // holds its own set.
            if (!set2.contains(this.primary as ChangeListener)) {
                set2.add(this.primary as ChangeListener?)
            }
        }
    }

    fun reportNetworkType() {
        // Tertiary caches the last status reported. It starts null, so the first call always
        // sends. A later call sends only on a change: "wifi" followed by "wifi" sends one message,
        // and then "cell" sends a second.
        val l = getConnectivityStatus()
        if (l != this.tertiary as String?) {
            this.tertiary = l
            val payload = JsonObject()
            JsonUtils.putString(payload, "network_type", l)
            MessageSend(1, payload, "Network.on_status_change").send()
        }
    }

    /**
     * Runs the caller's continuation through RoomHelpers.execute on the database in primary,
     * together with a TransactionBlock built from this instance and code 4.
     */
    fun runInTransaction(function: SuspendContinuation): Any? {
        return RoomHelpers.execute(
            this.primary as IxveLioDatabase_Impl,
            TransactionBlock(this, 4),
            function
        )
    }

    /**
     * Forwards the target to the NavRoutes held in primary.
     */
    override fun onPointerInput(k1: InputTarget) {
        (this.primary as NavRoutes).invoke(k1)
    }

    /**
     * Sends one pointer event to the interop filter. A consumed change ends dispatch for the rest
     * of the gesture by moving the state to NotDispatching. Otherwise the event goes through
     * SwitchAction. Layout coordinates must have been set first; without them the call throws
     * IllegalStateException.
     */
    fun dispatchPointerChanges(k1: PointerEvent) {
        val list = k1.changes as List<*>
        val size = list.size
        val filter = this.tertiary as InteropFilter
        var i = 0
        while (i < size) {
            // A change already consumed elsewhere cancels the dispatch of this stream
            if ((list[i] as PointerChange).isConsumed()) {
                // A final event goes out only if events were already going to the filter, so it is
                // never sent one it had not started receiving.
                if (this.secondary === DispatchState.Dispatching) {
                    val coordinates = this.primary as LayoutNodeCoordinates?
                        ?: throw IllegalStateException("layoutCoordinates not set".toString())
                    PointerUtils.dispatchMotionEvent(
                        k1,
                        coordinates.toRoot(0L),
                        MotionEventHandler(filter, 0),
                        true
                    )
                }
                // While the state is NotDispatching, processPointerEvent skips this method until
                // an all-up Final pass or cancelPointerEvent resets the state to Unknown.
                this.secondary = DispatchState.NotDispatching
                return
            }
            i++
        }
        val coordinates = this.primary as LayoutNodeCoordinates?
            ?: throw IllegalStateException("layoutCoordinates not set".toString())
        PointerUtils.dispatchMotionEvent(
            k1,
            coordinates.toRoot(0L),
            SwitchAction(5, this, filter),
            false
        )
        // If the state is Dispatching after the call, every change is consumed so other handlers
        // ignore this event. The event is marked handled unless the filter has disallowed
        // interception.
        if (this.secondary === DispatchState.Dispatching) {
            val size1 = list.size
            for (i1 in 0 until size1) {
                (list[i1] as PointerChange).consume()
            }
            val state = k1.state
            if (state != null) {
                state.handled = !filter.disallowIntercept
            }
        }
    }

    /**
     * Forwards to the HomeViewCallback in tertiary. A pointer-interop instance keeps its
     * InteropFilter there instead, so these callbacks belong to a different role.
     */
    override fun onPointerEventPass(k1: InputTarget, r_: InputReason) {
        (this.tertiary as HomeViewCallback).invoke(k1, r_)
    }

    /**
     * Ordinal 0 reads primary, 1 reads secondary and 2 reads tertiary; any other ordinal throws
     * CodedException(false, 5). For example, a LoadType with ordinal 1 returns the state that
     * setStates took from prepend.
     */
    fun getLoadStateFor(loadType: LoadType): LoadState {
        val ordinal = loadType.ordinal
        if (ordinal == 0) {
            return this.primary as LoadState
        }
        if (ordinal == 1) {
            return this.secondary as LoadState
        }
        if (ordinal == 2) {
            return this.tertiary as LoadState
        }
        throw CodedException(false, 5)
    }

    /**
     * The query takes no bind arguments. It runs through RoomHelpers.query with a new
     * CancellationSignal on each call and a RoomCall built with code 1; updateItems uses code 0.
     */
    fun queryAllItems(continuation: SuspendContinuation): Any? {
        val query =
            RoomQuery.acquire(0, "SELECT * FROM lutitem")

        return RoomHelpers.query(
            this.primary as IxveLioDatabase_Impl,
            CancellationSignal(),
            RoomCall(1, this, query),
            continuation
        )
    }

    /**
     * Returns "" when ResLabel gives no resource id, or when the TextSource returns null for it.
     */
    fun getResourceString(): String {
        var string: String? = null
        val c: Number? = (this.primary as ResLabel).resourceId()

        if (c != null) {
            string = (this.secondary as TextSource).getString(c.toInt())
        }
        return if (string != null) string else ""
    }

    override fun onConsentInfoUpdateSuccess() {
        val continuation = this.primary as Resumable
        // If the waiting coroutine is no longer active, nothing is done, so a cancelled caller is
        // never resumed.
        if (continuation.isActive) {
            val manager = this.secondary as ConsentManager
            manager._isPrivacyOptionsRequired = false
            val completion = ConsentCompletion(continuation, manager)
            val context = this.tertiary as Activity

            // When ads can already be requested, the completion runs at once. Otherwise the
            // consent SDK's form object is called with zzbm and zzbn wrappers around the same
            // completion.
            if (zza.zza(context).zzb().canRequestAds()) {
                completion.complete()
            } else {
                val consentForm = zza.zza(context).zzc()
                zzcs.zza()
                consentForm.zzb(zzbm(context, completion), zzbn(completion))
            }
        }
    }

    /**
     * Returns true when the message is handled, either because its no-UI flag is set or because a
     * notification was posted. Returns false only when the device is not in restricted-input mode
     * and this process is found with importance 100.
     */
    fun showNotification(): Boolean {
        if ((this.tertiary as MessageParams).getBoolean("gcm.n.noui")) {
            return true
        }
        val service: Context = this.secondary as FirebaseMessagingService
        // A notification is only shown when the app is not in the foreground
        if (!(service.getSystemService("keyguard") as KeyguardManager).inKeyguardRestrictedInputMode()) {
            if (!PlatformVersion.isAtLeastLollipop()) {
                SystemClock.sleep(10L)
            }
            val myPid = android.os.Process.myPid()
            val runningAppProcesses =
                (service.getSystemService(jncUL.kJBvKlEqNbKBcF) as ActivityManager).runningAppProcesses
            if (runningAppProcesses != null) {
                // Only the first entry with this process's pid is checked; if none matches, the
                // notification is still shown.
                for (info in runningAppProcesses) {
                    if (info.pid == myPid) {
                        if (info.importance == 100) {
                            return false
                        }
                        break
                    }
                }
            }
        }
        // The image download starts before the rest of the notification is built, so it runs in
        // parallel. A missing or malformed URL means no image.
        val image = (this.tertiary as MessageParams).getString("gcm.n.image")
        val download: ImageDownload? = if (!TextUtils.isEmpty(image)) {
            try {
                ImageDownload(URL(image))
            } catch (e: MalformedURLException) {
                null
            }
        } else {
            null
        }
        if (download != null) {
            val executor = this.primary as ExecutorService
            val source = TaskCompletionSource<Bitmap>()
            // The future and the completion source's task are stored on the download; the task is
            // awaited near the end with a 5-second limit.
            download.future = executor.submit(
                com.unity3d.services.ads.operation.show.b_2(18, download, source)
            )
            download.task = source.task
        }
        val context = this.secondary as FirebaseMessagingService
        val params = this.tertiary as MessageParams
        val packageManager = context.packageManager
        val packageName = context.packageName
        var metaData: Bundle? = null
        try {
            val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(packageName, 128)
            if (applicationInfo != null) {
                metaData = applicationInfo.metaData
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.toString()
        }
        // Bundle.EMPTY stands in when meta-data is unavailable, so the lookups below fall back to
        // null strings and 0 ints.
        val bundleN: Bundle = metaData ?: Bundle.EMPTY

        var channelId: String? = params.getString("gcm.n.android_channel_id")
        var targetsOreo = false
        // Channels are used only when both the device and the app's target SDK are 26 or higher;
        // otherwise channelId is null.
        if (Build.VERSION.SDK_INT >= 26) {
            targetsOreo = try {
                context.packageManager.getApplicationInfo(context.packageName, 0).targetSdkVersion >= 26
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
        if (!targetsOreo) {
            channelId = null
        } else {
            val notificationManager = context.getSystemService(NotificationManager::class.java)!!
            // The channel is chosen in this order: the message's channel if it exists, then the
            // manifest default if it exists, then the fallback channel. The fallback channel is
            // created once, labelled from the app's string resource or "Misc".
            if (TextUtils.isEmpty(channelId) || notificationManager.getNotificationChannel(channelId) == null) {
                channelId = bundleN.getString("com.google.firebase.messaging.default_notification_channel_id")
                if (TextUtils.isEmpty(channelId) || notificationManager.getNotificationChannel(channelId) == null) {
                    if (ChannelHelper.findFallback(notificationManager) == null) {
                        val identifier = context.resources.getIdentifier(
                            "fcm_fallback_notification_channel_label",
                            "string",
                            context.packageName
                        )
                        notificationManager.createNotificationChannel(
                            ChannelHelper.newFallback(if (identifier == 0) "Misc" else context.getString(identifier))
                        )
                    }
                    channelId = "fcm_fallback_notification_channel"
                }
            }
        }

        val packageName1 = context.packageName
        val resources = context.resources
        val packageManager1 = context.packageManager
        val builder = NotificationBuilder(context, channelId)
        val title = params.getLocalizedString(packageName1, resources, "gcm.n.title")
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title)
        }
        // The body is also set as the expanded text style, limited in length by
        // NotificationBuilder.limitLength.
        val body = params.getLocalizedString(packageName1, resources, "gcm.n.body")
        if (!TextUtils.isEmpty(body)) {
            builder.setText(body)
            val style = TextStyle(0)
            style.text = NotificationBuilder.limitLength(body)
            builder.setStyle(style)
        }

        val iconName = params.getString("gcm.n.icon")
        var identifier = 0
        // The icon name is tried first as a drawable, then as a mipmap. An id that fails
        // isValidIcon counts as missing.
        if (!TextUtils.isEmpty(iconName)) {
            identifier = resources.getIdentifier(iconName, "drawable", packageName1)
            if (identifier == 0 || !NotificationHelpers.isValidIcon(resources, identifier)) {
                identifier = resources.getIdentifier(iconName, "mipmap", packageName1)
                if (identifier != 0 && !NotificationHelpers.isValidIcon(resources, identifier)) {
                    identifier = 0
                }
            }
        }
        // If the name did not resolve, the fallbacks run in this order: manifest default icon, the
        // app's own icon, then the system default app icon. Each must pass isValidIcon.
        if (identifier == 0) {
            identifier = bundleN.getInt("com.google.firebase.messaging.default_notification_icon", 0)
            if (identifier == 0 || !NotificationHelpers.isValidIcon(resources, identifier)) {
                try {
                    identifier = packageManager1.getApplicationInfo(packageName1, 0).icon
                } catch (e: PackageManager.NameNotFoundException) {
                    e.toString()
                }
            }
            if (identifier == 0 || !NotificationHelpers.isValidIcon(resources, identifier)) {
                identifier = android.R.drawable.sym_def_app_icon
            }
        }
        builder.notification.icon = identifier

        var sound = params.getString("gcm.n.sound2")
        if (TextUtils.isEmpty(sound)) {
            sound = params.getString("gcm.n.sound")
        }
        val uri: Uri? = if (TextUtils.isEmpty(sound)) {
            null
        } else if ("default" != sound && resources.getIdentifier(sound, "raw", packageName1) != 0) {
            Uri.parse("android.resource://" + packageName1 + "/raw/" + sound)
        } else {
            RingtoneManager.getDefaultUri(2)
        }
        if (uri != null) {
            val notification = builder.notification
            notification.sound = uri
            notification.audioStreamType = -1
            notification.audioAttributes = AudioAttributesHelper.build(
                AudioAttributesHelper.usage(
                    AudioAttributesHelper.contentType(AudioAttributesHelper.newBuilder(), 4),
                    5
                )
            )
        }

        // The click target is chosen in this order: an explicit action inside this package, then a
        // VIEW intent for "gcm.n.link_android" or "gcm.n.link", then the app's launch intent. A
        // null launch intent leaves the notification with no content intent.
        val clickAction = params.getString("gcm.n.click_action")
        val intent: Intent?
        if (!TextUtils.isEmpty(clickAction)) {
            intent = Intent(clickAction)
            intent.setPackage(packageName1)
            intent.setFlags(268435456)
        } else {
            var link = params.getString("gcm.n.link_android")
            if (TextUtils.isEmpty(link)) {
                link = params.getString("gcm.n.link")
            }
            val linkUri: Uri? = if (!TextUtils.isEmpty(link)) {
                Uri.parse(link)
            } else {
                null
            }
            if (linkUri != null) {
                intent = Intent("android.intent.action.VIEW")
                intent.setPackage(packageName1)
                intent.data = linkUri
            } else {
                intent = packageManager1.getLaunchIntentForPackage(packageName1)
            }
        }
        val requestCode = NotificationHelpers.REQUEST_CODE
        val contentIntent: PendingIntent?
        if (intent == null) {
            contentIntent = null
        } else {
            intent.addFlags(67108864)
            val data = params.data
            val bundle = Bundle(data)
            // Keys with the reserved prefixes are removed, so only the sender's own data reaches
            // the activity. For example, {"gcm.n.title":"Hi","order":"7"} becomes {"order":"7"}.
            for (key in data.keySet()) {
                if (!key.startsWith("google.c.") &&
                    !key.startsWith("gcm.n.") &&
                    !key.startsWith("gcm.notification.")
                ) {
                    continue
                }
                bundle.remove(key)
            }
            intent.putExtras(bundle)
            if (params.getBoolean("google.c.a.e")) {
                intent.putExtra("gcm.n.analytics_data", params.analyticsBundle())
            }
            // Each PendingIntent gets a new request code from the shared counter, so intents from
            // different notifications are kept distinct rather than matched to one another.
            contentIntent = PendingIntent.getActivity(context, requestCode.incrementAndGet(), intent, 1140850688)
        }
        builder.contentIntent = contentIntent
        val deleteIntent: PendingIntent?
        if (!params.getBoolean("google.c.a.e")) {
            deleteIntent = null
        } else {
            val dismissIntent = Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS")
                .putExtras(params.analyticsBundle())
            deleteIntent = PendingIntent.getBroadcast(
                context,
                requestCode.incrementAndGet(),
                Intent("com.google.firebase.MESSAGING_EVENT")
                    .setComponent(ComponentName(context, "com.google.firebase.iid.FirebaseInstanceIdReceiver"))
                    .putExtra("wrapped_intent", dismissIntent),
                1140850688
            )
        }
        if (deleteIntent != null) {
            builder.notification.deleteIntent = deleteIntent
        }

        val colorString = params.getString("gcm.n.color")
        var color: Int? = null
        // An unparsable color string is ignored, and the manifest default color resource is used
        // instead when one is set.
        if (!TextUtils.isEmpty(colorString)) {
            try {
                color = Color.parseColor(colorString)
            } catch (e: IllegalArgumentException) {
            }
        }
        if (color == null) {
            val i = bundleN.getInt("com.google.firebase.messaging.default_notification_color", 0)
            if (i != 0) {
                color = try {
                    ContextHelper.getColor(context, i)
                } catch (e: Resources.NotFoundException) {
                    null
                }
            }
        }
        if (color != null) {
            builder.color = color
        }
        // Sticky messages stay after being tapped; all others auto-cancel.
        builder.setAutoCancel(!params.getBoolean("gcm.n.sticky"))
        builder.localOnly = params.getBoolean("gcm.n.local_only")
        val ticker = params.getString("gcm.n.ticker")
        if (ticker != null) {
            builder.setTicker(ticker)
        }
        var priority = params.getInteger("gcm.n.notification_priority")
        // Out-of-range values are ignored rather than clamped: priority must be -2 to 2,
        // visibility -1 to 1, and count 0 or more. For example, a priority of 3 leaves the
        // builder's default in place.
        if (priority == null || priority < -2 || priority > 2) {
            priority = null
        }
        if (priority != null) {
            builder.priority = priority
        }
        var visibility = params.getInteger("gcm.n.visibility")
        if (visibility == null || visibility < -1 || visibility > 1) {
            visibility = null
        }
        if (visibility != null) {
            builder.visibility = visibility
        }
        var count = params.getInteger("gcm.n.notification_count")
        if (count == null || count < 0) {
            count = null
        }
        if (count != null) {
            builder.number = count
        }
        val eventTime = params.getString("gcm.n.event_time")
        var time: Long? = null
        // The event time must parse as a long. Otherwise a warning is issued and the notification
        // gets no timestamp.
        if (!TextUtils.isEmpty(eventTime)) {
            try {
                time = java.lang.Long.parseLong(eventTime)
            } catch (e: NumberFormatException) {
                MessageParams.warnInvalid("gcm.n.event_time")
                time = null
            }
        }
        if (time != null) {
            builder.showWhen = true
            builder.notification.`when` = time
        }

        val vibrateTimings = params.getJSONArray("gcm.n.vibrate_timings")
        var timings: LongArray? = null
        if (vibrateTimings != null) {
            try {
                // At least two entries are required. Entries are read with optLong, so [0, 200,
                // 100] becomes a three-element pattern; any failure drops the whole pattern.
                if (vibrateTimings.length() <= 1) {
                    throw JSONException("vibrateTimings have invalid length")
                }
                val length = vibrateTimings.length()
                val values = LongArray(length)
                for (i in 0 until length) {
                    values[i] = vibrateTimings.optLong(i)
                }
                timings = values
            } catch (e: JSONException) {
                vibrateTimings.toString()
                timings = null
            } catch (e: NumberFormatException) {
                vibrateTimings.toString()
                timings = null
            }
        }
        if (timings != null) {
            builder.notification.vibrate = timings
        }

        val lightSettings = params.getJSONArray("gcm.n.light_settings")
        var lights: IntArray? = null
        if (lightSettings != null) {
            try {
                val values = IntArray(3)
                // Exactly three entries are expected: a color string, then the on and off
                // durations. A parse failure or the rejected color value drops all light settings.
                if (lightSettings.length() != 3) {
                    throw JSONException(WdEwT.nzxqNTxOheI)
                }
                val parseColor = Color.parseColor(lightSettings.optString(0))
                if (parseColor == -16777216) {
                    throw IllegalArgumentException("Transparent color is invalid")
                }
                values[0] = parseColor
                values[1] = lightSettings.optInt(1)
                values[2] = lightSettings.optInt(2)
                lights = values
            } catch (e: JSONException) {
                lightSettings.toString()
                lights = null
            } catch (e2: IllegalArgumentException) {
                lightSettings.toString()
                e2.message
                lights = null
            }
        }
        if (lights != null) {
            val argb = lights[0]
            val onMs = lights[1]
            val offMs = lights[2]
            val notification = builder.notification
            notification.ledARGB = argb
            notification.ledOnMS = onMs
            notification.ledOffMS = offMs
            // Flag bit 1 is set only when both durations are non-zero and is cleared otherwise;
            // all other bits are kept. For example, on=500 and off=0 clears it.
            notification.flags = (if (onMs != 0 && offMs != 0) 1 else 0) or (1.inv() and notification.flags)
        }
        // Default bits are sound 1, vibrate 2 and lights 4, so sound plus lights gives 5. The
        // lights default also sets flag bit 1.
        var defaults = if (params.getBoolean("gcm.n.default_sound")) 1 else 0
        if (params.getBoolean("gcm.n.default_vibrate_timings")) {
            defaults = defaults or 2
        }
        if (params.getBoolean("gcm.n.default_light_settings")) {
            defaults = defaults or 4
        }
        val notification = builder.notification
        notification.defaults = defaults
        if ((defaults and 4) != 0) {
            notification.flags = notification.flags or 1
        }
        val tag = params.getString("gcm.n.tag")
        // An empty tag gets a unique uptime-based tag, so untagged notifications never replace
        // each other. Posting again with the same tag and id 0 replaces the earlier notification.
        val notificationTag = if (TextUtils.isEmpty(tag)) {
            "FCM-Notification:" + SystemClock.uptimeMillis()
        } else {
            tag
        }
        // Waits at most 5 seconds for the image. On success, the downscaled bitmap becomes the
        // large icon and the full bitmap becomes the big picture. On an interrupt, the download is
        // closed and the interrupt flag restored; on a timeout, it is closed. In every case the
        // notification is still posted.
        if (download != null) {
            try {
                val bitmap = Tasks.await(
                    Preconditions.checkNotNull(download.task),
                    5L,
                    TimeUnit.SECONDS
                ) as Bitmap?
                val largeIcon: IconCompat?
                if (bitmap == null) {
                    largeIcon = null
                } else {
                    val reduced = NotificationCompat.reduceLargeIconSize(builder.context, bitmap)
                    largeIcon = IconCompat.createWithBitmap(reduced!!)
                }
                builder.largeIcon = largeIcon
                val style = PictureStyle()
                val picture: IconCompat?
                if (bitmap == null) {
                    picture = null
                } else {
                    picture = IconCompat.createWithBitmap(bitmap)
                }
                style.picture = picture
                style.bigLargeIcon = null
                style.bigLargeIconSet = true
                builder.setStyle(style)
            } catch (e4: ExecutionException) {
                Objects.toString(e4.cause)
            } catch (e5: InterruptedException) {
                download.close()
                Thread.currentThread().interrupt()
            } catch (e6: TimeoutException) {
                download.close()
            }
        }
        ((this.secondary as FirebaseMessagingService).getSystemService("notification") as NotificationManager)
            .notify(notificationTag, 0, builder.build())
        return true
    }

    /**
     * Forwards to the HomeViewCallback held in secondary.
     */
    override fun onPointerInputFinal(k1: InputTarget, f_: InputFailure) {
        (this.secondary as HomeViewCallback).invoke(k1, f_)
    }

    /**
     * Writes the list through RoomHelpers.execute on the database in primary, using a RoomCall
     * with code 0.
     */
    fun updateItems(list: List<Any?>, continuation: SuspendContinuation): Any? {
        val database = this.primary as IxveLioDatabase_Impl
        return RoomHelpers.execute(
            database,
            RoomCall(0, this, list),
            continuation
        )
    }

    fun cancelPointerEvent() {
        // Acts only while events are being sent to the filter. It sends a synthetic MotionEvent
        // with action 3 at the current uptime through MotionEventHandler code 1, then recycles it.
        if (this.secondary === DispatchState.Dispatching) {
            val uptimeMillis = SystemClock.uptimeMillis()
            val filter = this.tertiary as InteropFilter
            val handler = MotionEventHandler(filter, 1)
            val motionEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
            motionEvent.source = 0
            handler.invoke(motionEvent)
            motionEvent.recycle()

            // Resetting to Unknown and clearing disallowIntercept lets the next gesture start
            // dispatching again.
            this.secondary = DispatchState.Unknown
            filter.disallowIntercept = false
        }
    }

    fun processPointerEvent(k1: PointerEvent, pass: PointerPass) {
        val list = k1.changes as List<*>
        val filter = this.tertiary as InteropFilter
        var dispatchOnInitial = true
        // If the filter disallows interception, or any change is a down or up transition, the
        // event goes out in the Initial pass; otherwise in the Final pass. Each event is therefore
        // dispatched in exactly one of the two passes. For example, a move while interception is
        // allowed waits for Final.
        if (!filter.disallowIntercept) {
            dispatchOnInitial = false
            val size = list.size
            for (i in 0 until size) {
                val change = list[i] as PointerChange
                if (PointerUtils.changedToDown(change) || PointerUtils.changedToUp(change)) {
                    dispatchOnInitial = true
                    break
                }
            }
        }
        if (this.secondary !== DispatchState.NotDispatching) {
            if (pass == PointerPass.Initial && dispatchOnInitial) {
                dispatchPointerChanges(k1)
            }
            if (pass == PointerPass.Final && !dispatchOnInitial) {
                dispatchPointerChanges(k1)
            }
        }
        // On the Final pass, if every change is an up (including an empty change list), the
        // gesture has ended. The state is then reset so the next gesture starts fresh.
        if (pass == PointerPass.Final) {
            val size = list.size
            for (i in 0 until size) {
                if (!PointerUtils.changedToUp(list[i] as PointerChange)) {
                    return
                }
            }
            this.secondary = DispatchState.Unknown
            filter.disallowIntercept = false
        }
    }

    /**
     * Without a parser this throws UnsupportedOperationException. A non-negative result must reach
     * the end of the input, or the error points at the trailing text. A negative result is the
     * bitwise complement of the failure position: -4 gives position 3.
     */
    fun parse(value: String): ParseBucket {
        val c: DateParser = this.secondary as DateParser?
            ?: throw UnsupportedOperationException("Parsing not supported")
        val bucket = ParseBucket(this.tertiary as CalendarSystem?)
        var position = c.parseInto(bucket, value, 0)
        if (position >= 0) {
            if (position >= value.length) {
                return bucket
            }
        } else {
            position = position.inv()
        }
        throw IllegalArgumentException(FormatErrors.invalidFormat(position, value))
    }

    /**
     * The previous pending runnable runs first, so its event is delivered before the new one. The
     * new runnable is then stored in tertiary and posted to the front of the Handler queue in
     * secondary.
     */
    fun observeLifecycle(observer: androidx.lifecycle.o_2) {
        val r2 = this.tertiary as LifecycleEventRunnable?
        r2?.run()
        val obj = LifecycleEventRunnable(this.primary as androidx.lifecycle.C_2, observer)
        this.tertiary = obj
        (this.secondary as Handler).postAtFrontOfQueue(obj)
    }

    /**
     * Stores refresh in primary, prepend in secondary and append in tertiary, matching
     * getLoadStateFor and buildStates.
     */
    fun setStates(states: LoadStates) {
        this.primary = states.refresh
        this.tertiary = states.append
        this.secondary = states.prepend
    }

    /**
     * A null state is accepted and stored. As in getLoadStateFor, an ordinal other than 0, 1 or 2
     * throws CodedException(false, 5).
     */
    fun setLoadState(type: LoadType, state: LoadState?) {
        val ordinal = type.ordinal
        if (ordinal == 0) {
            this.primary = state
        } else if (ordinal == 1) {
            this.secondary = state
        } else {
            if (ordinal != 2) {
                throw CodedException(false, 5)
            }
            this.tertiary = state
        }
    }

    /**
     * Must be set before dispatchPointerChanges runs; a null value makes that method throw
     * IllegalStateException.
     */
    fun setLayoutCoordinates(layoutCoordinates: LayoutNodeCoordinates?) {
        this.primary = layoutCoordinates
    }

    /**
     * The group argument is not stored; only the three views fill the slots, in argument order.
     */
    constructor(
        group: ViewGroup,
        a: View,
        b: View,
        c: View,
    ) {
        this.primary = a
        this.secondary = b
        this.tertiary = c
    }

    /** Graphics page binding (built by [inflate]): the page's root layout, kept in primary. */
    val root: LinearLayout
        get() = primary as LinearLayout

    /** Graphics page binding: the category row (R.id.rcv_category), kept in secondary. */
    val rcvCategory: EpoxyRecyclerView
        get() = secondary as EpoxyRecyclerView

    /** Graphics page binding: the shape grid (R.id.rcv_list), kept in tertiary. */
    val rcvList: EpoxyRecyclerView
        get() = tertiary as EpoxyRecyclerView

    /** Text layer binding (the four-view constructor): the layer's text view, kept in tertiary. */
    val text: ixvelio.app.remove.screen.editor.addtext.OutlineTextView
        get() = tertiary as ixvelio.app.remove.screen.editor.addtext.OutlineTextView

}
