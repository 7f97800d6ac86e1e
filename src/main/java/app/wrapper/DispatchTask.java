/*
 * A Runnable whose run method switches on an integer kind and casts the stored target and payload
 * to whatever that branch needs. Kinds 0 to 8 serve file requests carried by a message: each reads
 * JSON fields, refreshes the controller registry, touches the file system, builds a result holding
 * a success flag and releases the wrapper's file system. The other kinds check a heartbeat
 * timeout, hand work to the UI, GL or renderer threads, bridge futures and workers, forward events
 * to listeners, and drive subchannel addressing, name-resolution errors and hedged attempts.
 * Hedging loops through instances of this class: the default branch creates an attempt and queues
 * a kind-28 task, which may schedule a kind-29 task that comes back to the default branch.
 */
package app.wrapper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.SurfaceHolder;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Worker;

import com.google.protobuf.MessageLite;

import ads.AdColonyContext;
import app.bridge.TaggedHolder;
import app.core.Http2Util;
import app.remove.callbacks.FileUtil;
import coroutines.PendingContinuation;
import future.ResultFuture;
import gl.TextureHolder;
import glutil.TextureUploader;
import helpers.CoroutineUtils;
import json.MathUtil;
import lifecycle.ActivityHolder;
import listener.SubchannelRef;
import messages.Message;
import paths.PathUtil;
import render.Renderer;
import resolver.ValueHolder;
import routing.AddressIndex;
import scheduling.HedgeHolder;
import streams.LimitedInputStream;
import tasks.HeartbeatTask;
import text.ConfigStore;
import work.ForegroundSetter;

import channel.AddressResolver;
import channel.BackoffPolicy;
import channel.ChannelHolder;
import channel.ChannelStateHolder;
import channel.ClientStreamAttempt;
import channel.ConnectionHolder;
import channel.ConnectionManager;
import channel.HedgingPolicy;
import channel.ManagedChannelImpl;
import channel.ManagedTransport;
import channel.NameResolverState;
import channel.RetryThrottle;
import channel.ServerHolder;
import channel.SubchannelTask;
import channel.SubchannelTransport;
import channel.TransportHolder;

import rpc.ConnectivityState;
import rpc.EquivalentAddressGroup;
import rpc.LoadBalancerHolder;
import rpc.Metadata;
import rpc.Status;
import rpc.StatusException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketAddress;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;

public final class DispatchTask implements Runnable {
    /**
     * Selects the switch branch in run; kinds 25, 26 and 28 go to the private helpers, and every
     * value without a case, including the 29 that runHedge schedules, goes to the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type depends on kind, and a mismatch fails
     * with ClassCastException when the branch casts it.
     */
    public final Object target;
    /**
     * Data handed to the chosen branch, such as the incoming message, a Status, a Bitmap or a new
     * stream attempt; its type is also fixed by kind.
     */
    public final Object payload;

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Same fields as the three-argument constructor, but takes the payload before the target.
     */
    public DispatchTask(Object payload, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Decides whether filePath, once canonicalized, lies under the folder that folderPath names. A
     * non-empty folderPath without a trailing separator is treated as a prefix, so its parent
     * directory is the folder; an empty one means the working directory. Canonical paths resolve
     * ".." and symbolic links, so with folderPath "/x/out/" the name "/x/out/../evil" becomes
     * "/x/evil" and fails the check. getCanonicalPath can throw IOException, which the bundle
     * branch catches.
     */
    private static boolean isWithinFolder(String folderPath, String filePath) throws IOException {
        File folder = new File(folderPath.isEmpty() ? "." : folderPath);
        if (!folderPath.isEmpty() && !folderPath.endsWith(File.separator)) {
            File parent = folder.getAbsoluteFile().getParentFile();
            if (parent != null) {
                folder = parent;
            }
        }
        String folderCanonical = folder.getCanonicalPath();
        // The trailing separator stops a sibling such as "/x/outer/a" from passing as a child of
        // "/x/out".
        if (!folderCanonical.endsWith(File.separator)) {
            folderCanonical = folderCanonical + File.separator;
        }
        return new File(filePath).getCanonicalPath().startsWith(folderCanonical);
    }

    /**
     * Kind 25: moves the connection manager to SHUTDOWN with the Status in payload as the reason.
     * Calling it again after SHUTDOWN does nothing. Both transports are saved in locals and their
     * fields cleared before the state changes, and they are shut down only at the end, after
     * reconnect and delayed-shutdown work is cancelled.
     */
    private final void shutdownSubchannel() {
        ConnectionManager manager = (ConnectionManager) target;
        Status status = (Status) payload;
        if (manager.stateInfo.state == ConnectivityState.SHUTDOWN) {
            return;
        }
        manager.shutdownReason = status;
        ManagedTransport t1 = manager.activeTransport;
        ManagedTransport t2 = manager.pendingTransport;
        manager.activeTransport = null;
        manager.pendingTransport = null;
        ConnectionManager.setState(manager, ConnectivityState.SHUTDOWN);
        manager.addressIndex.reset();
        // When no transports remain, a kind-1 SubchannelTask is queued on the sync context
        // straight away.
        if (manager.transports.isEmpty()) {
            SubchannelTask task = new SubchannelTask(manager, 1);
            manager.syncContext.execute(task);
        }
        manager.syncContext.checkInContext();
        if (manager.reconnectTask != null) {
            manager.reconnectTask.cancel();
            // Clearing the backoff policy makes the next connect failure create a new
            // BackoffPolicy in handleConnectFailure, so backoff starts over.
            manager.reconnectPolicy = null;
            manager.reconnectTask = null;
        }
        if (manager.shutdownDueToUpdateTask != null) {
            manager.shutdownDueToUpdateTask.cancel();
            // A transport kept alive after an address change is shut down now with the same
            // reason, not left to its timer.
            manager.shutdownDueToUpdateTransport.shutdown(status);
            manager.shutdownDueToUpdateTask = null;
            manager.shutdownDueToUpdateTransport = null;
        }
        if (t1 != null) {
            t1.shutdown(status);
        }
        if (t2 != null) {
            t2.shutdown(status);
        }
    }

    /**
     * Kind 26: reacts to a transport that failed to connect. target pairs the manager with that
     * transport and payload is the failure Status. If the transport is the active one, the manager
     * falls back to IDLE. If it is the pending one, the next address is tried. A transport that
     * matches neither is stale and is ignored.
     */
    private final void handleConnectFailure() {
        SubchannelRef ref = (SubchannelRef) target;
        ConnectionManager manager = (ConnectionManager) ref.manager;
        if (manager.stateInfo.state == ConnectivityState.SHUTDOWN) {
            return;
        }
        if (manager.activeTransport == ref.transport) {
            manager.activeTransport = null;
            manager.addressIndex.reset();
            ConnectionManager.setState(manager, ConnectivityState.IDLE);
        } else {
            if (manager.pendingTransport == ref.transport) {
                com.bumptech.glide.c_2.u(manager.stateInfo.state, "Expected state is CONNECTING, actual state is %s", manager.stateInfo.state == ConnectivityState.CONNECTING);
                AddressIndex arrayIdx = manager.addressIndex;
                EquivalentAddressGroup group = (EquivalentAddressGroup) ((List) arrayIdx.groups).get(arrayIdx.groupIndex);
                // Moves to the next address in the current group and, past its end, to the first
                // address of the next group. With groups [[a,b],[c]], a failure on b gives
                // position 2, which is at least the size 2, so group 1 position 0 (c) is tried
                // next.
                int pos = arrayIdx.position + 1;
                arrayIdx.position = pos;
                if (pos >= group.addresses.size()) {
                    arrayIdx.groupIndex++;
                    arrayIdx.position = 0;
                }
                AddressIndex arrayIdx2 = manager.addressIndex;
                // Addresses remain, so a new transport is started at once with no backoff.
                if (arrayIdx2.groupIndex < ((List) arrayIdx2.groups).size()) {
                    ConnectionManager.startNewTransport(manager);
                } else {
                    // Every address has failed: the index is reset to the start, and the manager
                    // enters TRANSIENT_FAILURE and schedules a reconnect.
                    manager.pendingTransport = null;
                    manager.addressIndex.reset();
                    Status status = (Status) payload;
                    manager.syncContext.checkInContext();
                    com.bumptech.glide.c_2.n("The error status must not be OK", !status.isOk());
                    manager.setStateInfo(new StatusException(ConnectivityState.TRANSIENT_FAILURE, status));
                    if (manager.reconnectPolicy == null) {
                        manager.reconnectPolicy = new BackoffPolicy();
                    }
                    Object[] objArr = new Object[2];
                    long delayNanos = manager.reconnectPolicy.nextBackoffNanos();
                    TimeUnit unit = TimeUnit.NANOSECONDS;
                    // Time already spent connecting is taken off the backoff: a 1 s backoff after
                    // 0.3 s of connecting gives a 0.7 s delay.
                    delayNanos -= manager.connectingTimer.elapsed(unit);
                    objArr[0] = ConnectionManager.describeStatus(status);
                    objArr[1] = Long.valueOf(delayNanos);
                    manager.channelLogger.log(2, "TRANSIENT_FAILURE ({0}). Will reconnect after {1} ns", objArr);
                    com.bumptech.glide.c_2.v("previous reconnectTask is not done", manager.reconnectTask == null);
                    SubchannelTask task = new SubchannelTask(manager, 0);
                    // The kind-0 SubchannelTask is scheduled on the sync context;
                    // shutdownSubchannel cancels it through reconnectTask.
                    manager.reconnectTask = manager.syncContext.schedule(task, delayNanos, unit, manager.scheduledExecutor);
                }
            }
        }
    }

    /**
     * Kind 28: target is the scheduled task (kind 29) whose payload is the HedgeHolder that led
     * here, and payload is the new attempt. Hedge state is read and changed under the channel
     * lock, while cancelling, scheduling and draining happen after the lock is released.
     */
    private final void runHedge() {
        HedgeHolder entry = null;
        boolean discard;
        DispatchTask scheduledTask = (DispatchTask) target;
        ManagedChannelImpl srv = (ManagedChannelImpl) scheduledTask.target;
        synchronized (srv.lock) {
            // A cancelled holder means this hedge is no longer wanted, so the attempt is discarded
            // rather than registered.
            discard = ((HedgeHolder) scheduledTask.payload).cancelled;
            if (!discard) {
                // The state object is replaced, not changed in place; addActiveHedge returns the
                // new state.
                srv.state = srv.state.addActiveHedge((ClientStreamAttempt) payload);
                res:
                {
                    slow:
                    {
                        // Reaching the end of this labeled block, or breaking out of it with break
                        // slow, leads to the code that stops further hedging. break res skips that
                        // code and keeps hedging open with a new holder.
                        if (srv.canHedge(srv.state)) {
                            RetryThrottle throttle = srv.throttle;
                            // Too few retry tokens left: stop hedging instead of scheduling another attempt
                            if (throttle != null && throttle.tokenCount.get() <= throttle.threshold) {
                                break slow;
                            }
                            Object lock = srv.lock;
                            entry = new HedgeHolder(lock);
                            // The new holder is published under the lock before its timer exists;
                            // its future is attached after the lock is released.
                            srv.scheduledHedging = entry;
                            break res;
                        }
                    }
                    HedgingPolicy hp2 = srv.state;
                    if (!hp2.hedgingFrozen) {
                        // Rebuilds the state with the same fields and its seventh flag set to
                        // true. If hedgingFrozen is already set, the state is kept unchanged.
                        hp2 = new HedgingPolicy(hp2.buffer, hp2.drainedAttempts, hp2.activeHedges, hp2.winningAttempt, hp2.cancelled, hp2.passThrough, true, hp2.hedgingAttemptCount);
                    }
                    srv.state = hp2;
                    srv.scheduledHedging = null;
                }
            }
        }
        // The discarded attempt's stream is cancelled outside the lock with the "Unneeded hedging"
        // status.
        if (discard) {
            ((ClientStreamAttempt) payload).stream.cancel(Status.CANCELLED.withDescription("Unneeded hedging"));
            return;
        }
        if (entry != null) {
            // The next hedge runs as a kind-29 task after the configured delay, with the channel
            // as target and this holder as payload. The future returned by schedule is stored in
            // the holder.
            entry.setFuture(srv.scheduledExecutor.schedule(new DispatchTask(29, srv, entry), srv.hedgingConfig.delayNanos, TimeUnit.NANOSECONDS));
        }
        // The attempt is drained whether or not another hedge was scheduled.
        srv.drain((ClientStreamAttempt) payload);
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // Kind 0 writes data to filepath. The encoding flag is true only when the field
                // equals "utf8".
                BillingClientWrapper wrapper = (BillingClientWrapper) target;
                MessageSend message = (MessageSend) payload;
                JsonDict request = message.data;
                String filePath2 = request.getString("filepath");
                String data = request.getString("data");
                boolean isUtf8 = request.getString("encoding").equals("utf8");
                // Each file branch refreshes the controller registry before doing its work.
                AdColonyContext.controller().registry().refresh();
                JsonDict writeResult = new JsonDict();
                try {
                    FileUtil.writeFile(filePath2, data, isUtf8);
                    MathUtil.putBoolean(writeResult, "success", true);
                    // On success the reply is sent directly. On IOException the result and message
                    // go to applyAndDismiss with success false.
                    message.reply(writeResult).send();
                } catch (IOException ioe) {
                    Http2Util.applyAndDismiss(writeResult, "success", false, message, writeResult);
                }
                // Runs after both the success path and the caught-IOException path, because the
                // catch block does not return.
                FileUtil.release(wrapper.fileSystem);
                return;
            }
            case 1: {
                MessageSend message = (MessageSend) payload;
                String basePath = message.data.getString("filepath");
                File folder = new File(basePath);
                BillingClientWrapper wrapper = (BillingClientWrapper) target;
                AdColonyContext.controller().registry().refresh();
                JsonDict result = new JsonDict();
                // Deletes through FileUtil.deleteFile, and its boolean becomes the success flag.
                // Both outcomes go through applyAndDismiss.
                if (FileUtil.deleteFile(folder)) {
                    Http2Util.applyAndDismiss(result, "success", true, message, result);
                } else {
                    Http2Util.applyAndDismiss(result, "success", false, message, result);
                }
                FileUtil.release(wrapper.fileSystem);
                return;
            }
            case 2: {
                BillingClientWrapper wrapper = (BillingClientWrapper) target;
                MessageSend message = (MessageSend) payload;
                String path = message.data.getString("filepath");
                AdColonyContext.controller().registry().refresh();
                JsonDict result = new JsonDict();
                // File.list returns null when the path is not a readable directory, which leads to
                // a failure result. An empty directory gives success with an empty entries array.
                String[] children = new File(path).list();
                if (children != null) {
                    TaggedHolder array = new TaggedHolder(23);
                    for (String child : children) {
                        JsonDict item = new JsonDict();
                        MathUtil.putString(item, "filename", child);
                        // Each child name is joined back onto the requested path so it can be
                        // checked for being a directory.
                        String fullPath = PathUtil.join(path, child);
                        if (new File(fullPath).isDirectory()) {
                            MathUtil.putBoolean(item, "is_folder", true);
                        } else {
                            MathUtil.putBoolean(item, "is_folder", false);
                        }
                        array.addJsonObject(item);
                    }
                    MathUtil.putBoolean(result, "success", true);
                    MathUtil.putArray(result, "entries", array);
                    message.reply(result).send();
                } else {
                    Http2Util.applyAndDismiss(result, "success", false, message, result);
                }
                FileUtil.release(wrapper.fileSystem);
                return;
            }
            case 3: {
                BillingClientWrapper wrapper = (BillingClientWrapper) target;
                MessageSend message = (MessageSend) payload;
                JsonDict request = message.data;
                String path = request.getString("filepath");
                String encoding = request.getString("encoding");
                // A missing encoding counts as non-UTF-8 here instead of failing.
                boolean isUtf8 = encoding != null && encoding.equals("utf8");
                AdColonyContext.controller().registry().refresh();
                JsonDict result = new JsonDict();
                try {
                    StringBuilder contentBuilder = FileUtil.readFile(path, isUtf8);
                    MathUtil.putBoolean(result, "success", true);
                    MathUtil.putString(result, "data", contentBuilder.toString());
                    message.reply(result).send();
                } catch (IOException ioe) {
                    Http2Util.applyAndDismiss(result, "success", false, message, result);
                }
                FileUtil.release(wrapper.fileSystem);
                return;
            }
            case 4: {
                BillingClientWrapper wrapper = (BillingClientWrapper) target;
                MessageSend message = (MessageSend) payload;
                JsonDict request = message.data;
                String srcPath = request.getString("filepath");
                String dstPath = request.getString("new_filepath");
                AdColonyContext.controller().registry().refresh();
                JsonDict result = new JsonDict();
                try {
                    File src = new File(srcPath);
                    // renameTo reports most failures by returning false, which gives a reply with
                    // success false. Exceptions such as a null path take the catch path.
                    boolean renamed = src.renameTo(new File(dstPath));
                    if (renamed) {
                        MathUtil.putBoolean(result, "success", true);
                        message.reply(result).send();
                    } else {
                        MathUtil.putBoolean(result, "success", false);
                        message.reply(result).send();
                    }
                } catch (Exception e) {
                    Http2Util.applyAndDismiss(result, "success", false, message, result);
                }
                FileUtil.release(wrapper.fileSystem);
                return;
            }
            case 5: {
                BillingClientWrapper wrapper = (BillingClientWrapper) target;
                MessageSend message = (MessageSend) payload;
                String path = message.data.getString("filepath");
                AdColonyContext.controller().registry().refresh();
                JsonDict result = new JsonDict();
                try {
                    File f = new File(path);
                    boolean exists = f.exists();
                    // "result" holds whether the file exists, while "success" only says the check
                    // ran; a missing file gives result false and success true.
                    MathUtil.putBoolean(result, "result", exists);
                    MathUtil.putBoolean(result, "success", true);
                    message.reply(result).send();
                } catch (Exception ex) {
                    MathUtil.putBoolean(result, "result", false);
                    Http2Util.applyAndDismiss(result, "success", false, message, result);
                    ex.printStackTrace();
                }
                FileUtil.release(wrapper.fileSystem);
                return;
            }
            case 6: {
                BillingClientWrapper wrapper = (BillingClientWrapper) target;
                MessageSend message = (MessageSend) payload;
                JsonDict request = message.data;
                String path = request.getString("filepath");
                AdColonyContext.controller().registry().refresh();
                JsonDict result = new JsonDict();
                try {
                    int offset = request.getInt("offset");
                    int size = request.getInt("size");
                    boolean gz = request.getBoolean("gunzip");
                    String dst = request.getString("output_filepath");
                    // Kind 6 copies a byte slice: skip offset bytes, read at most size bytes,
                    // optionally gunzip, and then return the bytes as text or write them to
                    // output_filepath.
                    FileInputStream fin = new FileInputStream(path);
                    LimitedInputStream limited = new LimitedInputStream();
                    InputStream in = limited;
                    limited.source = fin;
                    int remaining = offset;
                    // skip may skip fewer bytes than asked, so the loop repeats until offset bytes
                    // have gone. These bytes are skipped on the raw stream, not through the
                    // limited wrapper.
                    while (remaining > 0) {
                        remaining -= (int) fin.skip(remaining);
                    }
                    // The limit is set after skipping, so with offset 100 and size 50 the bytes
                    // read are 100 to 149. With gunzip the limit counts compressed bytes, and the
                    // output can be longer.
                    limited.limit = size;
                    // GZIPInputStream reads from the limited stream, so decompression stops when
                    // the size limit is reached.
                    if (gz) {
                        in = new GZIPInputStream(limited, 1024);
                    }
                    // An empty output_filepath means the bytes go back in the reply as text.
                    // available() only sets the starting capacity of the builder.
                    if (dst.equals("")) {
                        int capacity = in.available();
                        StringBuilder sb = new StringBuilder(capacity);
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int n = in.read(buffer, 0, 1024);
                            if (n < 0) break;
                            // ISO-8859-1 maps each byte to exactly one char from 0 to 255. Binary
                            // data therefore passes through unchanged, and the "size" value
                            // (string length) equals the byte count: 3 bytes give size 3.
                            String chunk = new String(buffer, 0, n, "ISO-8859-1");
                            sb.append(chunk);
                        }
                        MathUtil.putInt(sb.length(), result, "size");
                        MathUtil.putString(result, "data", sb.toString());
                    } else {
                        FileOutputStream fos = new FileOutputStream(dst);
                        byte[] buffer = new byte[1024];
                        int written = 0;
                        while (true) {
                            int n = in.read(buffer, 0, 1024);
                            if (n < 0) break;
                            fos.write(buffer, 0, n);
                            written += n;
                        }
                        fos.close();
                        // Here "size" counts bytes written to the output file, which after gunzip
                        // is the decompressed length.
                        MathUtil.putInt(written, result, "size");
                    }
                    in.close();
                    MathUtil.putBoolean(result, "success", true);
                    message.reply(result).send();
                } catch (IOException ioe) {
                    Http2Util.applyAndDismiss(result, "success", false, message, result);
                } catch (OutOfMemoryError oom) {
                    AdColonyContext.controller().logger().log(0, 0, "Out of memory error - disabling AdColony.", false);
                    AdColonyContext.controller().disable();
                    Http2Util.applyAndDismiss(result, "success", false, message, result);
                }
                FileUtil.release(wrapper.fileSystem);
                return;
            }
            case 7: {
                MessageSend message = (MessageSend) payload;
                JsonDict request = message.data;
                // Kind 7 unpacks a bundle file. outputPath is joined to each name from
                // bundle_filenames with no separator added, so isWithinFolder treats it as a
                // folder when it ends with a separator and as a name prefix otherwise.
                String outputPath = request.getString("filepath");
                String bundlePath = request.getString("bundle_path");
                TaggedHolder fileNames = MathUtil.getArray(request, "bundle_filenames");
                AdColonyContext.controller().registry().refresh();
                JsonDict result = new JsonDict();
                try {
                    File bundleFile = new File(bundlePath);
                    RandomAccessFile fileReader = new RandomAccessFile(bundleFile, "r");
                    byte[] headerBuf = new byte[32];
                    // The first int of the bundle header is skipped; the second is the number of
                    // entries.
                    fileReader.readInt();
                    int itemCount = fileReader.readInt();
                    TaggedHolder fileSizes = new TaggedHolder(23);
                    byte[] dataBuf = new byte[1024];
                    int i = 0;
                    while (true) {
                        // After all entries are written, the reader is closed, the bundle file is
                        // deleted and the sizes are returned in entry order.
                        if (i >= itemCount) {
                            fileReader.close();
                            bundleFile.delete();
                            MathUtil.putBoolean(result, "success", true);
                            MathUtil.putArray(result, "file_sizes", fileSizes);
                            message.reply(result).send();
                            break;
                        }
                        // Entry headers are 44 bytes each and follow an 8-byte bundle header
                        fileReader.seek(i * 44 + 8);
                        // An entry header is 32 bytes read into headerBuf and not used, then a
                        // skipped int, the data offset and the data size (32 + 4 + 4 + 4 = 44).
                        // For entry 2 the header starts at 96, the offset int is at 132 and the
                        // size int is at 136.
                        fileReader.read(headerBuf);
                        fileReader.readInt();
                        int offset2 = fileReader.readInt();
                        int size = fileReader.readInt();
                        // Each size is added to the array while holding the array's monitor.
                        synchronized ((JSONArray) fileSizes.value) {
                            ((JSONArray) fileSizes.value).put(size);
                        }
                        String outFilePath;
                        try {
                            outFilePath = outputPath + ((JSONArray) fileNames.value).get(i);
                        } catch (JSONException e) {
                            String errorMsg = "Couldn't extract file name at index " + i + " unpacking ad unit bundle at " + bundlePath;
                            AdColonyContext.controller().logger().log(0, 0, errorMsg, false);
                            MathUtil.putBoolean(result, "success", false);
                            message.reply(result).send();
                            break;
                        }
                        // A name that resolves outside the output folder stops the unpacking with
                        // a failure reply. Files already written stay, and the bundle is not
                        // deleted.
                        if (!isWithinFolder(outputPath, outFilePath)) {
                            String errorMsg = "Invalid file name at index " + i + " unpacking ad unit bundle at " + bundlePath;
                            AdColonyContext.controller().logger().log(0, 0, errorMsg, false);
                            fileReader.close();
                            MathUtil.putBoolean(result, "success", false);
                            message.reply(result).send();
                            break;
                        }
                        fileReader.seek(offset2);
                        FileOutputStream fos = new FileOutputStream(outFilePath);
                        // Copies in 1024-byte chunks and then the remainder: size 2500 gives two
                        // full chunks and 452 more bytes.
                        int chunkCount = size / 1024;
                        int remainder = size % 1024;
                        for (int chunk = 0; chunk < chunkCount; chunk++) {
                            fileReader.read(dataBuf, 0, 1024);
                            fos.write(dataBuf, 0, 1024);
                        }
                        fileReader.read(dataBuf, 0, remainder);
                        fos.write(dataBuf, 0, remainder);
                        fos.close();
                        i++;
                    }
                } catch (IOException ioe2) {
                    // Catches failure to open the bundle, and also I/O or canonicalization errors
                    // raised later while unpacking, all logged with the same message.
                    Http2Util.logEvent(0, 0, ConfigStore.concat("Failed to find or open ad unit bundle at path: ", bundlePath), true);
                    Http2Util.applyAndDismiss(result, "success", false, message, result);
                } catch (OutOfMemoryError oom) {
                    AdColonyContext.controller().logger().log(0, 0, "Out of memory error - disabling AdColony.", false);
                    AdColonyContext.controller().disable();
                    Http2Util.applyAndDismiss(result, "success", false, message, result);
                }
                FileUtil.release(((BillingClientWrapper) target).fileSystem);
                return;
            }
            case 8: {
                BillingClientWrapper wrapper = (BillingClientWrapper) target;
                MessageSend message = (MessageSend) payload;
                String path = message.data.getString("filepath");
                AdColonyContext.controller().registry().refresh();
                JsonDict result = new JsonDict();
                try {
                    File folder = new File(path);
                    // mkdir creates only the last path element, so a missing parent directory
                    // makes it return false.
                    boolean created = folder.mkdir();
                    if (created) {
                        MathUtil.putBoolean(result, "success", true);
                        message.reply(result).send();
                    } else {
                        MathUtil.putBoolean(result, "success", false);
                    }
                } catch (Exception e) {
                    Http2Util.applyAndDismiss(result, "success", false, message, result);
                }
                FileUtil.release(wrapper.fileSystem);
                return;
            }
            case 9: {
                // Kind 9 handles the heartbeat timeout timer. pendingTimeout is cleared first
                // because the timer that queued this task has fired.
                ModuleRefresher target2 = (ModuleRefresher) target;
                target2.pendingTimeout = null;
                // When the context is not ready, nothing else happens: the manager is not stopped
                // and the heartbeat is not rescheduled.
                if (AdColonyContext.isReady()) {
                    AdController controller = AdColonyContext.controller();
                    TypedWrapper wrapper = (TypedWrapper) payload;
                    // Counts as a timeout only when wrapper.remaining() returns 0 while the
                    // controller state is active.
                    boolean timedOut = wrapper.remaining() == 0 && controller.state.active;
                    if (timedOut) {
                        controller.handleHeartbeatTimeout();
                        StringBuilder sb = new StringBuilder();
                        sb.append("Controller heartbeat timeout occurred. ");
                        sb.append("Timeout set to: " + wrapper.timeout + " ms. ");
                        sb.append("Interval set to: " + controller.heartbeatInterval + " ms. ");
                        sb.append("Heartbeat last reply: ");
                        HeartbeatReply lastReply = (HeartbeatReply) target2.lastReply;
                        if (lastReply != null) {
                            sb.append(((JsonDict) lastReply.body).toString());
                        } else {
                            sb.append("null");
                        }
                        AdColonyContext.controller().logger().log(0, 0, sb.toString(), true);
                        target2.stop();
                    } else if (controller.stopped) {
                        target2.stop();
                    } else {
                        // Neither timed out nor stopped, so the next heartbeat is scheduled one
                        // heartbeat interval later.
                        TaskExecutor.schedule((HeartbeatTask) target2.heartbeatTask, controller.heartbeatInterval);
                    }
                }
                return;
            }
            case 10: {
                // target is the text and payload is the Context; duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText((Context) payload, (String) target, 0).show();
                return;
            }
            case 11: {
                TextureHolder target2 = (TextureHolder) target;
                // Uploads at most once: a textureId of -1 means no texture yet. A recycled
                // bitmap's pixels cannot be read, so it is skipped.
                if (target2.textureId == -1 && payload != null && !((Bitmap) payload).isRecycled()) {
                    GLES20.glActiveTexture(33987);
                    target2.textureId = TextureUploader.upload((Bitmap) payload, -1, false);
                }
                return;
            }
            case 12: {
                // Kinds 12 to 14 share this shape: prepare the renderer, then post the payload to
                // its handler under a per-kind message code if the handler exists. Otherwise the
                // payload is dropped.
                Renderer.prepare((Renderer) target);
                if (Renderer.handler((Renderer) target) != null) {
                    Renderer.handler((Renderer) target).obtainMessage(111, (SurfaceTexture) payload).sendToTarget();
                }
                return;
            }
            case 13: {
                Renderer.prepare((Renderer) target);
                if (Renderer.handler((Renderer) target) != null) {
                    Renderer.handler((Renderer) target).obtainMessage(110, (SurfaceHolder) payload).sendToTarget();
                }
                return;
            }
            case 14: {
                Renderer.prepare((Renderer) target);
                if (Renderer.handler((Renderer) target) != null) {
                    Renderer.handler((Renderer) target).obtainMessage(107, (com.bykv.vk.openvk.px.px.px.txu.c_2) payload).sendToTarget();
                }
                return;
            }
            case 15: {
                PendingContinuation cont = (PendingContinuation) payload;
                try {
                    // Moves a completed future's outcome into the waiting continuation: a value
                    // resumes it normally.
                    cont.resumeWith(((ResultFuture) target).get());
                } catch (Throwable t) {
                    // Wrapped failures are unwrapped to their cause, and the throwable itself is
                    // used when it has no cause. Cancellation cancels the continuation, while any
                    // other error resumes it with a failure result.
                    Throwable cause = t.getCause();
                    if (cause == null) cause = t;
                    if (t instanceof CancellationException) {
                        cont.cancel(cause);
                    } else {
                        cont.resumeWith(CoroutineUtils.createFailure(cause));
                    }
                }
                return;
            }
            case 16: {
                ForegroundSetter target3 = (ForegroundSetter) payload;
                try {
                    // The worker's foreground info, or whatever it throws, is handed to the setter
                    // so the waiting side always gets an outcome.
                    target3.set(((Worker) target).getForegroundInfo());
                } catch (Throwable t) {
                    target3.setException(t);
                }
                return;
            }
            // Kind 17 clears one view tag on the RecyclerView by setting it to null.
            case 17: {
                ((RecyclerView) payload).setTag(2131362190, null);
                return;
            }
            case 18: {
                ActivityHolder target3 = (ActivityHolder) target;
                // Kinds 18 to 23 forward the payload to a listener or callback held by the target
                // without changing it.
                target3.callback.onActivity((Activity) payload);
                return;
            }
            case 19: {
                TransportHolder target3 = (TransportHolder) target;
                target3.listener.headersRead((Metadata) payload);
                return;
            }
            case 20: {
                TransportHolder target3 = (TransportHolder) target;
                target3.listener.messageRead((MessageLite) payload);
                return;
            }
            case 21: {
                ChannelHolder target3 = (ChannelHolder) target;
                com.bumptech.glide.c_2.v("Channel must have been shut down", ((AddressResolver) target3.channelRef.value).shutdownFlag.get());
                return;
            }
            case 22: {
                ServerHolder target3 = (ServerHolder) target;
                target3.listener.closed((Status) payload);
                return;
            }
            case 23: {
                ConnectionHolder target3 = (ConnectionHolder) target;
                target3.listener.deliver((Message) payload);
                return;
            }
            case 24: {
                // Kind 24 swaps in a new address list (payload). The current address is read
                // before the swap, because reset moves the index back to the start.
                ConnectionManager manager = (ConnectionManager) target;
                AddressIndex arrayIdx = manager.addressIndex;
                SocketAddress currentAddress = (SocketAddress) ((EquivalentAddressGroup) ((List) arrayIdx.groups).get(arrayIdx.groupIndex)).addresses.get(arrayIdx.position);
                AddressIndex arrayIdx2 = manager.addressIndex;
                arrayIdx2.groups = (List) payload;
                arrayIdx2.reset();
                // The same list is kept both as the index's groups and as the manager's address
                // groups.
                manager.addressGroups = (List) payload;
                ConnectivityState readyState = ConnectivityState.READY;
                SubchannelTransport savedTransport;
                update:
                {
                    search:
                    {
                        // Only READY and CONNECTING managers react to the swap. Other states just
                        // take the new list from the start.
                        if (manager.stateInfo.state == readyState || manager.stateInfo.state == ConnectivityState.CONNECTING) {
                            // Keep the current address when the new groups still contain it
                            AddressIndex arrayIdx3 = manager.addressIndex;
                            for (int i = 0; i < ((List) arrayIdx3.groups).size(); i++) {
                                List addrList = ((EquivalentAddressGroup) ((List) arrayIdx3.groups).get(i)).addresses;
                                int idx = addrList.indexOf(currentAddress);
                                if (idx != -1) {
                                    // For example, old groups [[a,b]] positioned at b and new
                                    // groups [[c],[b,d]] give groupIndex 1 and position 0, so the
                                    // connection carries on.
                                    arrayIdx3.groupIndex = i;
                                    arrayIdx3.position = idx;
                                    break search;
                                }
                            }
                            if (manager.stateInfo.state == readyState) {
                                // A ready connection to an address that is gone is detached and
                                // the manager goes IDLE. The transport is kept in savedTransport
                                // and not shut down yet.
                                savedTransport = manager.activeTransport;
                                manager.activeTransport = null;
                                manager.addressIndex.reset();
                                ConnectionManager.setState(manager, ConnectivityState.IDLE);
                                break update;
                            }
                            // A connection attempt to an address that is gone is shut down at
                            // once, and a new attempt starts from the first address of the new
                            // list.
                            manager.pendingTransport.shutdown(Status.UNAVAILABLE.withDescription("InternalSubchannel closed pending transport due to address change"));
                            manager.pendingTransport = null;
                            manager.addressIndex.reset();
                            ConnectionManager.startNewTransport(manager);
                        }
                    }
                    // Reached through break search or by falling out of the state check, so there
                    // is no transport to retire later.
                    savedTransport = null;
                }
                if (savedTransport != null) {
                    // At most one transport is kept waiting: an earlier one is shut down now and
                    // its task cancelled before the new one takes its place.
                    if (manager.shutdownDueToUpdateTask != null) {
                        manager.shutdownDueToUpdateTransport.shutdown(Status.UNAVAILABLE.withDescription("InternalSubchannel closed transport early due to address change"));
                        manager.shutdownDueToUpdateTask.cancel();
                        manager.shutdownDueToUpdateTask = null;
                        manager.shutdownDueToUpdateTransport = null;
                    }
                    manager.shutdownDueToUpdateTransport = savedTransport;
                    // The retired transport is recorded together with a task scheduled five
                    // seconds ahead on the sync context, which shutdownSubchannel cancels if the
                    // manager shuts down first.
                    manager.shutdownDueToUpdateTask = manager.syncContext.schedule(new androidx.viewpager.widget.a_2(this, 6), 5L, TimeUnit.SECONDS, manager.scheduledExecutor);
                }
                return;
            }
            case 25: {
                shutdownSubchannel();
                return;
            }
            case 26: {
                handleConnectFailure();
                return;
            }
            case 27: {
                Object[] args = new Object[2];
                // Kind 27 handles a name-resolution failure. target2 holds the channel and the
                // helper it was created for, and payload is the error Status.
                ValueHolder target2 = (ValueHolder) target;
                AddressResolver resolver = (AddressResolver) target2.channel;
                args[0] = resolver.logId;
                Status error = (Status) payload;
                args[1] = error;
                AddressResolver.logger.log(Level.WARNING, "[{0}] Failed to resolve name. status={1}", args);
                ChannelStateHolder holder = resolver.configSelector;
                // A config selector still holding the pending marker is set to null so the failure
                // replaces it.
                if (holder.reference.get() == AddressResolver.pendingValue) holder.update(null);
                // State 3 marks that a resolution failure was already logged to the channel log,
                // so repeated failures log the warning above but only one channel-log entry.
                if (resolver.lastResolutionState != 3) {
                    Object[] logArgs = new Object[1];
                    logArgs[0] = error;
                    resolver.channelLogger.log(3, "Failed to resolve name: {0}", logArgs);
                    resolver.lastResolutionState = 3;
                }
                NameResolverState current = resolver.lbHelper;
                NameResolverState saved = (NameResolverState) target2.helper;
                // The error goes to the load balancer, and a retry is scheduled, only when this
                // helper is still current. A stale helper's error is dropped.
                if (saved == current) {
                    ((LoadBalancerHolder) saved.balancer.delegate).handleNameResolutionError(error);
                    target2.scheduleRetry();
                }
                return;
            }
            case 28: {
                runHedge();
                return;
            }
            default: {
                // Kind 29 and any other unlisted kind arrive here, the hedging timer being the
                // case shown. target is the channel and payload is the HedgeHolder.
                ManagedChannelImpl channel = (ManagedChannelImpl) target;
                // A new attempt is numbered with the current hedging attempt count. A null result
                // means no hedge is started.
                ClientStreamAttempt attempt = channel.createAttempt(channel.state.hedgingAttemptCount, false);
                if (attempt != null) {
                    ManagedChannelImpl channel2 = (ManagedChannelImpl) target;
                    // This task becomes the target of the kind-28 task, which lets runHedge read
                    // this task's HedgeHolder and check whether it was cancelled.
                    DispatchTask task = new DispatchTask(28, this, attempt);
                    channel2.callExecutor.execute(task);
                }
                return;
            }
        }
    }
}
