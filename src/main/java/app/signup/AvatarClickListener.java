/*
 * Handles a tap on an avatar row: it clears the flag at the shared selectedPosition, sets it on
 * the tapped position and rebinds every row. When a listener exists, it stores the position on it,
 * so that listener must be a ProfileActivity or the cast throws ClassCastException.
 */
package app.signup;

import android.view.View;
import android.widget.LinearLayout;

import com.torlania.java.modules.settings.profile.ProfileActivity;

public final class AvatarClickListener implements View.OnClickListener {
    public final AvatarAdapter adapter;
    public final int position;
    public final AvatarAdapter.AvatarViewHolder holder;

    public AvatarClickListener(AvatarAdapter adapter, int position, AvatarAdapter.AvatarViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        adapter.avatars.get(AvatarAdapter.selectedPosition).setSelected(false);
        adapter.avatars.get(position).setSelected(true);
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            LinearLayout checkLayout = holder.binding.layoutCheck;
            ((ProfileActivity) adapter.listener).selectedAvatar = position;
        }
    }
}
