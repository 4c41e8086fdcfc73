/*
 * Binder interface with a single call, processBundle, which sends a Bundle and returns an int.
 * asInterface returns the local implementation when the binder lives in this process, and
 * otherwise a proxy that marshals the call across the binder.
 */
package app.pellero.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {

    public static abstract class ReceiverStub extends Binder implements ReceiverService {
        public static final int DEFAULT_CODE = 0;
        private static final String DESCRIPTOR = "com.facebook.ppml.receiver.IReceiverService";

        public static class ReceiverProxy implements ReceiverService {
            public IBinder remote;

            public ReceiverProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // app.pellero.receiver.ReceiverService
            public int processBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token lets the receiving side check the interface descriptor. The 1
                    // written before the bundle marks it as present, and bundle must be non-null
                    // or writeToParcel throws.
                    data.writeInterfaceToken(ReceiverStub.DESCRIPTOR);
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    // Transaction code 1 identifies processBundle, and flag 0 makes a blocking
                    // call that waits for the reply.
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int defaultCode = ReceiverStub.DEFAULT_CODE;
                    }
                    // readException rethrows any exception the remote side wrote; otherwise the
                    // next int is the result. Both parcels are recycled in finally, even when this
                    // throws.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static ReceiverService asInterface(IBinder binder) {
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && (localInterface instanceof ReceiverService)) {
                return (ReceiverService) localInterface;
            }
            return new ReceiverProxy(binder);
        }
    }

    int processBundle(Bundle bundle) throws RemoteException;
}
