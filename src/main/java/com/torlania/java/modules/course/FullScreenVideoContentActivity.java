/*
 * Plays one lesson video full screen with ExoPlayer. initData uses the binding that initView
 * creates, so initView must run first. initData reads the extras, sets RESULT_OK up front and
 * calls checkInternet, which builds the player once a network is available; onDestroy releases the
 * player. The close button finishes the screen, and the YouTube button, shown only when a link was
 * given, opens that link in another app.
 */
package com.torlania.java.modules.course;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.common.DialogUtils;
import app.course.ui.PlayerStateListener;
import app.databinding.ActivityFullScreenVideoContentBinding;
import base.BaseActivity;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** A lesson video played full screen (extras "videoUriKey", "youtubeUriKey", "currTitle"); returns OK. */
public class FullScreenVideoContentActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;

    public ActivityFullScreenVideoContentBinding binding;
    public SimpleExoPlayer player;
    public String videoUri;
    public String youtubeUri;
    public String[] loadingTexts;
    public int resumeIndex;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_video_content);
        binding.closeButton.setOnClickListener(this);
        binding.youtubeButton.setOnClickListener(this);
        binding.playerView.setControllerVisibilityListener(new PlayerStateListener(this));
        loadingTexts = new String[]{getString(R.string.label_loading)};
        // loadingTexts has a single entry, so resumeIndex must be 0 here or this line throws.
        binding.txtLoading.setText(loadingTexts[resumeIndex]);
    }

    @Override
    public void initData() {
        videoUri = getIntent().getStringExtra("videoUriKey");
        youtubeUri = getIntent().getStringExtra("youtubeUriKey");
        binding.tvTitle.setText(getIntent().getStringExtra("currTitle"));
        binding.youtubeButton.setVisibility(TextUtils.isEmpty(youtubeUri) ? View.GONE : View.VISIBLE);
        // The result is OK whether or not the video ever plays, so the caller also gets OK after
        // an immediate close.
        setResult(RESULT_OK);
        checkInternet();
    }

    public void checkInternet() {
        if (!DialogUtils.isNetworkAvailable(this)) {
            // Without a network, a message offers a retry that calls this method again, and this
            // repeats until a connection exists.
            DialogUtils.showMessage(this, getString(R.string.connect_to_internet), true, v -> checkInternet());
            return;
        }
        // Prevents a second player from being built on a repeated retry, and does nothing when
        // there is no video link.
        if (player != null || TextUtils.isEmpty(videoUri)) {
            return;
        }
        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The loading overlay shows only while buffering; the idle, ready and ended states
                // hide it.
                binding.layoutLoading.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }
        });
        player.setMediaItem(MediaItem.fromUri(Uri.parse(videoUri)));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.closeButton) {
            finish();
        } else if (view == binding.youtubeButton) {
            // This branch is reachable only while the button is visible, that is, when youtubeUri
            // is non-empty.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUri)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's resources, and setting the field to null means release is
        // never called twice.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
