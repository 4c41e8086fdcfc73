// Stand-in for FCM's WithinAppServiceConnection: PendingWork = one intent handed to the service, finished once processed.
package messaging;

import android.content.Intent;

public class IntentDispatcher {
    public static class PendingWork {
        public final Intent intent;
        public boolean finished;

        public PendingWork(Intent intent) {
            this.intent = intent;
        }

        public void finish() {
            finished = true;
        }
    }
}
