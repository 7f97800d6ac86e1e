/*
 * Bundles many small deferred actions into one Runnable. The int kind fixed at construction picks
 * a branch of run(), and the stored object is cast to the type that branch expects before it is
 * acted on. The branches do things like settle a pager, rebuild a media view, release or drain
 * channel transports, re-arm a deadline timer, flush and close a socket pump, or collect a work
 * result. Both fields are final, so an instance repeats the same action each time it runs. If the
 * target's type does not match its kind, the ClassCastException comes from run(), not from the
 * constructor.
 */
package androidx.viewpager.widget;

import subchannel.SubchannelRef;

import tasks.DeferredRunnable;

import wrapper.DispatchTask;

import app.editor.bindings.TaggedHolder;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.work.r_2;
import androidx.work.t_2;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import rpc.ConnectionStats;
import rpc.ConnectivityState;
import rpc.GuardedContext;
import rpc.Status;

import channel.AddressResolver;
import channel.ConnectionManager;
import channel.ManagedChannelImpl;
import channel.NameResolverState;
import channel.NavigationStack;
import channel.ServerHolder;
import channel.ShutdownHolder;
import channel.SignOutContinuation;
import channel.StreamHolder;
import channel.SubchannelTask;
import channel.TransportCallback;
import channel.TransportHolder;
import channel.TransportListener;

import buffer.ErrorHandler;
import buffer.SocketPump;

import stream.Buffer;
import stream.Sink;

import worker.UiState;

import ixvelio.app.remove.screen.selective.SelectiveRemoveScreen;

import sheet.SheetTask;

import scroll.ScrollHandler;

import animation.FadeController;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class a_2 implements Runnable {
    /**
     * Branch selector for run(). Values 0 through 16 pick their own cases; any other value,
     * negatives included, falls through to the bottom-sheet settle step.
     */
    public final int a;
    /**
     * Target of the action. Its runtime class must be the one the chosen branch casts to.
     */
    public final Object b;

    /**
     * Always builds kind 15 for the given UI state; the string argument is not stored.
     */
    public a_2(UiState uiState, String str) {
        this.a = 15;
        this.b = uiState;
    }

    /**
     * General constructor. The pairing of obj with i is checked only when run() casts.
     */
    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                ViewPager viewPager = (ViewPager) obj;
                // Scroll state 0 is ViewPager.SCROLL_STATE_IDLE. It is set before populate() so
                // that pages are laid out with no scroll marked as in progress.
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            case 1:
                MediaView mediaView = (MediaView) obj;
                // The old children and component API are dropped before a new API is loaded for
                // the same context. That way only the fresh API is attached when it is initialized
                // with the saved constructor parameters.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            case 2:
                View view = (View) obj;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            case 3:
                FadeController fadeController = (FadeController) obj;
                fadeController.active = false;
                fadeController.update();
                return;
            case 4:
                ((TransportHolder) obj).runner.drain();
                return;
            case 5:
                ((ServerHolder) obj).accessor.refresh();
                return;
            case 6:
                ConnectionManager connectionManager = (ConnectionManager) ((DispatchTask) obj).target;
                // The transport is captured and both fields are cleared before shutdown runs. The
                // manager then no longer refers to a transport that is closing with an UNAVAILABLE
                // status.
                TransportListener transportListener = connectionManager.transport;
                connectionManager.transport = null;
                connectionManager.transportListener = null;
                transportListener.shutdown(Status.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                return;
            case 7:
                SubchannelRef subchannelRef = (SubchannelRef) obj;
                ((ConnectionManager) subchannelRef.manager).transports.remove((TransportCallback) subchannelRef.callback);
                // Only once the manager is SHUTDOWN and this removal left no transports is a
                // SubchannelTask of kind 1 queued on the manager's executor rather than run
                // inline.
                if (((ConnectionManager) ((SubchannelRef) obj).manager).state.status == ConnectivityState.SHUTDOWN && ((ConnectionManager) ((SubchannelRef) obj).manager).transports.isEmpty()) {
                    ConnectionManager manager = (ConnectionManager) ((SubchannelRef) obj).manager;
                    manager.executor.execute(new SubchannelTask(manager, 1));
                    return;
                }
                return;
            case 8:
                AddressResolver resolver = (AddressResolver) obj;
                // The pending task reference is cleared first. Backoff is reset only if the
                // resolver has started; otherwise nothing else changes.
                resolver.pendingTask = null;
                resolver.guard.checkHeld();
                if (resolver.started) {
                    resolver.backoff.reset();
                    return;
                }
                return;
            case 9:
                AddressResolver stateResolver = ((NameResolverState) obj).resolver;
                stateResolver.guard.checkHeld();
                GuardedContext context = stateResolver.guard;
                context.checkHeld();
                TaggedHolder pendingTask = stateResolver.pendingTask;
                // Any pending task is cancelled, and both it and its pending result are dropped,
                // so the resolver holds neither when backoff is reset.
                if (pendingTask != null) {
                    pendingTask.cancel();
                    stateResolver.pendingTask = null;
                    stateResolver.pendingResult = null;
                }
                context.checkHeld();
                if (stateResolver.started) {
                    stateResolver.backoff.reset();
                    return;
                }
                return;
            case 10:
                ConnectionManager target = ((SignOutContinuation) obj).connectionManager;
                Status status = AddressResolver.UNAVAILABLE;
                // Does not act on this thread: it queues a DispatchTask of kind 25 carrying the
                // resolver's UNAVAILABLE status on the manager's executor.
                target.executor.execute(new DispatchTask(25, target, status));
                return;
            case 11:
                ((ShutdownHolder) obj).runner.drain();
                return;
            case 12:
                NavigationStack navigationStack = (NavigationStack) obj;
                // A disabled timer just forgets its future and does nothing.
                if (!navigationStack.enabled) {
                    navigationStack.future = null;
                    return;
                }
                long now = navigationStack.clock.read(TimeUnit.NANOSECONDS);
                // Remaining wait in nanoseconds. For example, a deadline of 5,000,000 read at
                // 3,000,000 gives 2,000,000, so the check is rescheduled that far ahead instead of
                // running the task early.
                long delay = navigationStack.deadline - now;
                if (delay > 0) {
                    navigationStack.future = navigationStack.scheduler.schedule(new DeferredRunnable(navigationStack, 12), delay, TimeUnit.NANOSECONDS);
                    return;
                }
                // The deadline has passed (delay of zero or less). The timer is disabled and its
                // future cleared before task.run(), so the stack is already marked idle when the
                // task runs.
                navigationStack.enabled = false;
                navigationStack.future = null;
                navigationStack.task.run();
                return;
            case 13:
                StreamHolder streamHolder = (StreamHolder) obj;
                ManagedChannelImpl channelImpl = (ManagedChannelImpl) streamHolder.holder.channel;
                ConnectionStats stats = ManagedChannelImpl.STATS;
                // Detaches this stream from the channel that owns its holder.
                channelImpl.removeStream(streamHolder.stream);
                return;
            case 14:
                SocketPump pump = (SocketPump) obj;
                try {
                    Sink sink = pump.sink;
                    // Buffered bytes are written only when a sink exists and the buffer is
                    // non-empty. A write failure goes to the error handler and does not stop the
                    // close steps below.
                    if (sink != null) {
                        Buffer data = pump.buffer;
                        long size = data.size;
                        if (size > 0) {
                            sink.write(data, size);
                        }
                    }
                } catch (IOException e) {
                    pump.executor.onFailure(e);
                }
                Buffer pumpBuffer = pump.buffer;
                ErrorHandler errorHandler = pump.executor;
                // Sink and socket are closed in separate try blocks. A failure closing the sink is
                // reported, and the socket close is still attempted.
                try {
                    Sink pumpSink = pump.sink;
                    if (pumpSink != null) {
                        pumpSink.close();
                    }
                } catch (IOException e2) {
                    errorHandler.onFailure(e2);
                }
                try {
                    Socket socket = pump.socket;
                    if (socket != null) {
                        socket.close();
                        return;
                    }
                    return;
                } catch (IOException e3) {
                    errorHandler.onFailure(e3);
                    return;
                }
            case 15:
                UiState uiState = (UiState) obj;
                try {
                    // Blocks until the future completes. A null result leaves uiState.result
                    // unchanged; only a non-null one is stored.
                    r_2 result = (r_2) uiState.resultFuture.get();
                    if (result == null) {
                        t_2 logger = t_2.a();
                        int tag = UiState.LOG_TAG;
                        String workId = uiState.request.id;
                    } else {
                        t_2 logger = t_2.a();
                        int tag = UiState.LOG_TAG;
                        String workId = uiState.request.id;
                        result.toString();
                        uiState.result = result;
                    }
                } catch (CancellationException unused) {
                    t_2 logger = t_2.a();
                    int tag = UiState.LOG_TAG;
                } catch (InterruptedException | ExecutionException unused2) {
                    t_2 logger = t_2.a();
                    int tag = UiState.LOG_TAG;
                } finally {
                    // Runs on every outcome, including cancellation, interruption and execution
                    // failure, so the UI state is always finished.
                    uiState.finish();
                }
                return;
            case 16:
                ((SelectiveRemoveScreen) obj).refresh();
                return;
            default:
                SheetTask sheetTask = (SheetTask) obj;
                // The pending flag is cleared first so that dispatch below can post the task
                // again. While the scroll handler is still settling, the same argument is
                // re-dispatched; otherwise the behavior is called only when its L field equals 2.
                sheetTask.pending = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) sheetTask.sheet;
                ScrollHandler scrollHandler = behavior.M;
                if (scrollHandler != null && scrollHandler.continueSettling()) {
                    sheetTask.dispatch(sheetTask.arg);
                    return;
                } else {
                    if (behavior.L == 2) {
                        behavior.D(sheetTask.arg);
                        return;
                    }
                    return;
                }
        }
    }
}
