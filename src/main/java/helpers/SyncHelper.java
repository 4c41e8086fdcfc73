package helpers;

import android.content.Context;
import android.content.Intent;

import com.torlania.java.modules.language.LanguageDataDownloadService;

/** Starts the language download service with the given intent when run (posted by MainActivity). */
public class SyncHelper implements Runnable {

    private final Context context;
    private final Intent intent;

    public SyncHelper(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        LanguageDataDownloadService.enqueueWork(context, intent);
    }
}
