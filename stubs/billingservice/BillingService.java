// Stand-in for Play Billing's IInAppBillingService AIDL interface: the calls the billing internals make.
package billingservice;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

/**
 * This has only five calls. The real service also offers getSkuDetails, getPurchases and more.
 */
public interface BillingService {
    Bundle requestBuy(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle requestReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String developerPayload) throws RemoteException;

    int consume(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    Bundle consumeWithParams(int apiVersion, String packageName, String purchaseToken, Bundle params) throws RemoteException;

    Bundle acknowledge(int apiVersion, String packageName, String purchaseToken, Bundle params) throws RemoteException;
}
