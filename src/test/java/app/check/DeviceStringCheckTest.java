/*
 * Checks that DeviceStringCheck reports text as unsupported when there is no model prediction. It
 * also exercises the receiver binder stub in two ways. A binder that has attached its own
 * interface is returned as itself. A plain binder is wrapped in a proxy that sends the bundle
 * through a transaction and reads the answer back.
 */
package app.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import app.pellero.receiver.ReceiverService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceStringCheckTest {

    /** Answers processBundle with the bundle's "n" value. */
    private static class Receiver extends ReceiverService.ReceiverStub {
        Receiver() {
            // Attaching the interface under this descriptor is what lets asInterface find the
            // local object instead of building a proxy.
            attachInterface(this, "com.facebook.ppml.receiver.IReceiverService");
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public int processBundle(Bundle bundle) {
            return bundle.getInt("n");
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // The incoming parcel must start with the same descriptor, then an int that is
            // non-zero when a bundle follows, then the bundle itself. The reply is a no-exception
            // marker followed by the int result.
            data.enforceInterface("com.facebook.ppml.receiver.IReceiverService");
            Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            reply.writeNoException();
            reply.writeInt(processBundle(bundle));
            return true;
        }
    }

    @Test
    public void m8_textWithoutModelPredictionIsNotSupportedAndReceiverAnswersBundle() throws Exception {
        // no on-device model: the prediction is "none"
        assertFalse(DeviceStringCheck.isSupported("buy now"));

        Receiver receiver = new Receiver();
        // A local binder is returned unchanged, with no parcelling.
        assertSame(receiver, ReceiverService.ReceiverStub.asInterface(receiver));

        // a binder from elsewhere is wrapped in a proxy that parcels the bundle
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                return receiver.onTransact(code, data, reply, flags);
            }
        };
        ReceiverService proxy = ReceiverService.ReceiverStub.asInterface(remote);
        assertTrue(proxy instanceof ReceiverService.ReceiverStub.ReceiverProxy);
        Bundle bundle = new Bundle();
        bundle.putInt("n", 42);
        // 42 survives the round trip: the proxy writes it into a parcel, onTransact reads it back
        // and processBundle returns it.
        assertEquals(42, proxy.processBundle(bundle));
    }
}
