/*
 * Keeps the full-screen video overlay in step with the player controls. The top bar and close
 * button appear and disappear with the controls, and the YouTube button appears only when a
 * YouTube URI is set.
 */
package app.course.ui;

import android.view.View;
import android.text.TextUtils;

import com.torlania.java.modules.course.FullScreenVideoContentActivity;

public final class PlayerStateListener implements com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener {
    public final FullScreenVideoContentActivity activity;

    public PlayerStateListener(FullScreenVideoContentActivity fullScreenVideoContentActivity) {
        this.activity = fullScreenVideoContentActivity;
    }

    @Override // com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener
    public final void onVisibilityChange(int visibility) {
        FullScreenVideoContentActivity fullScreenVideoContentActivity = this.activity;
        // 0 is View.VISIBLE; any other value counts as hidden.
        if (visibility == 0) {
            fullScreenVideoContentActivity.binding.topBar.setVisibility(View.VISIBLE);
            fullScreenVideoContentActivity.binding.closeButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(fullScreenVideoContentActivity.youtubeUri)) {
                fullScreenVideoContentActivity.binding.youtubeButton.setVisibility(View.VISIBLE);
            }
        } else {
            fullScreenVideoContentActivity.binding.topBar.setVisibility(View.GONE);
            fullScreenVideoContentActivity.binding.closeButton.setVisibility(View.GONE);
            fullScreenVideoContentActivity.binding.youtubeButton.setVisibility(View.GONE);
            // Each time the controls hide, the decor view's system UI visibility flags are set
            // again to 5894.
            fullScreenVideoContentActivity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
