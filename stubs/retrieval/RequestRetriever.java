// Stand-in for the internals of Glide's RequestManagerRetriever (com.bumptech.glide.manager) that the
// app calls inline: the per-fragment and application request managers, and the activity tracker.
package retrieval;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

public final class RequestRetriever {

    /** Glide keeps track of started activities for hardware bitmaps; nothing to track here. */
    public static final class ActivityTracker {
        public void register(Activity activity) {
        }
    }

    public final ActivityTracker activityTracker = new ActivityTracker();
    private final RequestManagerRetriever retriever;

    public RequestRetriever(RequestManagerRetriever retriever) {
        this.retriever = retriever;
    }

    public RequestManager get(Context context) {
        return retriever.get(context);
    }

    /** The request manager bound to the fragment's lifecycle. */
    public RequestManager fragmentGet(Context context, FragmentManager childFragmentManager, Fragment fragment,
                                      boolean isParentVisible) {
        return retriever.get(fragment);
    }
}
