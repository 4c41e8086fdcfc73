// Stand-in for the acknowledge listener the billing internals expect behind an AcknowledgeCallback.
package purchases;

import app.billing.internal.AcknowledgeCallback;

public interface AcknowledgeHandler extends AcknowledgeCallback {
}
