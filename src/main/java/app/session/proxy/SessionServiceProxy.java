/*
 * Client side of a Binder interface. Each method writes the interface descriptor token and then
 * its arguments into a request Parcel, calls transact on the remote binder with a fixed
 * transaction code, rethrows any exception the remote side reported, and reads a single int reply.
 * The boolean methods treat any nonzero reply as true, while sendStringWithBundle returns the int
 * as is. Both parcels are recycled in finally blocks on every path, including when transact or
 * readException throws. The write order in each method must match what the service reads for that
 * code.
 */
package app.session.proxy;

import app.remove.compose2.ComposeUtilsKt;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import tabs.CustomTabBinder;
import tabs.CustomTabCallback;

public final class SessionServiceProxy implements SessionService {
    /**
     * Binder that every call is sent through. It must be set before any method runs; if it is
     * null, transact throws a NullPointerException after the parcels were obtained, and they are
     * still recycled.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final boolean cancelSession(CustomTabCallback customTabCallback) throws RemoteException {
        boolean z = false;
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            // The descriptor token comes first so that the receiving side can check the request
            // targets this interface before reading arguments.
            parcelObtain.writeInterfaceToken(SessionService.DESCRIPTOR);
            parcelObtain.writeStrongInterface(customTabCallback);
            // Code 3 with flag 0 is a blocking call: the reply parcel is filled before transact
            // returns.
            this.remote.transact(3, parcelObtain, parcelObtain2, 0);
            // Throws here if the service wrote an exception into the reply, before the result int
            // is read.
            parcelObtain2.readException();
            if (parcelObtain2.readInt() != 0) {
                z = true;
            }
            return z;
        } finally {
            // The reply parcel is recycled before the request parcel. Both go back to the pool
            // whether or not the call succeeded.
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    public final boolean sendBinderWithBundle(CustomTabCallback customTabCallback, CustomTabBinder customTabBinder, Bundle bundle) throws RemoteException {
        boolean z = false;
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(SessionService.DESCRIPTOR);
            parcelObtain.writeStrongInterface(customTabCallback);
            // The binder is written raw and is not wrapped as an interface, unlike the callback
            // before it.
            parcelObtain.writeStrongBinder(customTabBinder);
            ComposeUtilsKt.writeNullableParcelable(parcelObtain, bundle);
            // Code 14 expects callback, binder and nullable bundle in that order.
            this.remote.transact(14, parcelObtain, parcelObtain2, 0);
            parcelObtain2.readException();
            if (parcelObtain2.readInt() != 0) {
                z = true;
            }
            return z;
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    public final boolean sendBundle(CustomTabCallback customTabCallback, Bundle bundle) throws RemoteException {
        boolean z = false;
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(SessionService.DESCRIPTOR);
            parcelObtain.writeStrongInterface(customTabCallback);
            ComposeUtilsKt.writeNullableParcelable(parcelObtain, bundle);
            // Code 13 expects callback, then nullable bundle.
            this.remote.transact(13, parcelObtain, parcelObtain2, 0);
            parcelObtain2.readException();
            if (parcelObtain2.readInt() != 0) {
                z = true;
            }
            return z;
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    public final boolean sendPing() throws RemoteException {
        boolean z = false;
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(SessionService.DESCRIPTOR);
            // Code 2 carries only a long 0 after the token, with no callback.
            parcelObtain.writeLong(0L);
            this.remote.transact(2, parcelObtain, parcelObtain2, 0);
            parcelObtain2.readException();
            if (parcelObtain2.readInt() != 0) {
                z = true;
            }
            return z;
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    public final boolean sendUri(CustomTabCallback customTabCallback, Uri uri) throws RemoteException {
        boolean z = false;
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(SessionService.DESCRIPTOR);
            parcelObtain.writeStrongInterface(customTabCallback);
            ComposeUtilsKt.writeNullableParcelable(parcelObtain, uri);
            // Code 7 expects callback, then nullable Uri.
            this.remote.transact(7, parcelObtain, parcelObtain2, 0);
            parcelObtain2.readException();
            if (parcelObtain2.readInt() != 0) {
                z = true;
            }
            return z;
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    public final boolean sendUriBundleAsync(CustomTabCallback customTabCallback, Uri uri, Bundle bundle) throws RemoteException {
        boolean z = false;
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(SessionService.DESCRIPTOR);
            parcelObtain.writeStrongInterface(customTabCallback);
            ComposeUtilsKt.writeNullableParcelable(parcelObtain, uri);
            ComposeUtilsKt.writeNullableParcelable(parcelObtain, bundle);
            // Code 11 takes the same argument layout as code 4 minus the trailing int. Like every
            // other method here it passes flag 0, so the caller waits for the reply.
            this.remote.transact(11, parcelObtain, parcelObtain2, 0);
            parcelObtain2.readException();
            if (parcelObtain2.readInt() != 0) {
                z = true;
            }
            return z;
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    public final boolean sendUriWithBundle(CustomTabCallback customTabCallback, Uri uri, Bundle bundle) throws RemoteException {
        boolean z = false;
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(SessionService.DESCRIPTOR);
            parcelObtain.writeStrongInterface(customTabCallback);
            ComposeUtilsKt.writeNullableParcelable(parcelObtain, uri);
            ComposeUtilsKt.writeNullableParcelable(parcelObtain, bundle);
            // A trailing int of -1 follows the bundle. The service reads it as the fourth argument
            // for code 4.
            parcelObtain.writeInt(-1);
            this.remote.transact(4, parcelObtain, parcelObtain2, 0);
            parcelObtain2.readException();
            if (parcelObtain2.readInt() != 0) {
                z = true;
            }
            return z;
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    public final int sendStringWithBundle(CustomTabCallback customTabCallback, String str, Bundle bundle) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(SessionService.DESCRIPTOR);
            parcelObtain.writeStrongInterface(customTabCallback);
            parcelObtain.writeString(str);
            ComposeUtilsKt.writeNullableParcelable(parcelObtain, bundle);
            this.remote.transact(8, parcelObtain, parcelObtain2, 0);
            parcelObtain2.readException();
            // Unlike the other methods, the reply int is returned unchanged rather than mapped to
            // a boolean.
            return parcelObtain2.readInt();
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }
}
