package app.billing.internal;

import android.os.Bundle;

import java.io.Serializable;

/** Builds the Bundle events posted on the EventBus: {"type": code, "serializable": value}. */
public final class EventBusHelper {

    public static Bundle create(int type, Serializable value) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("serializable", value);
        return bundle;
    }
}
