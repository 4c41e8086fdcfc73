/*
 * Lists avatar choices as data-bound rows, each showing a selection marker, an "Avatar N" caption
 * and one of three profile images. Each bind attaches an AvatarClickListener that moves the
 * selected flag between entries and rebinds the list. The static selectedPosition, which is
 * updated whenever a selected row is bound, is how that listener finds the entry to clear.
 */
package app.signup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.signup.AvatarData;

import java.util.List;
import java.util.Locale;

import app.databinding.RowAvatarBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class AvatarAdapter extends RecyclerView.Adapter {

    public final List<AvatarData> avatars;
    public final LayoutInflater inflater;
    public AvatarSelectionListener listener;
    /**
     * Static, so every adapter instance shares it; it starts at 0 and holds the position of the
     * last selected row that was bound.
     */
    public static int selectedPosition = 0;

    public AvatarAdapter(Context context, List<AvatarData> avatars, AvatarSelectionListener listener) {
        this.avatars = avatars;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return avatars.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AvatarViewHolder avatarViewHolder = (AvatarViewHolder) holder;
        AvatarData avatar = this.avatars.get(position);
        // selectedPosition changes only while a row is being bound, never directly on a tap.
        if (avatar.isSelected()) {
            AvatarAdapter.selectedPosition = avatarViewHolder.getAdapterPosition();
            avatarViewHolder.binding.viewSelected.setVisibility(View.VISIBLE);
        } else {
            avatarViewHolder.binding.viewSelected.setVisibility(View.INVISIBLE);
        }
        // Captions count from 1, so position 0 shows "Avatar 1".
        avatarViewHolder.binding.textAvatar.setText(String.format(Locale.getDefault(), "Avatar %d", avatarViewHolder.getAdapterPosition() + 1));
        // getAvatar must hold a decimal integer, or parseInt throws NumberFormatException; any
        // value other than 0 to 2 leaves the image a recycled row already had.
        int avatarImage = Integer.parseInt(avatar.getAvatar());
        switch (avatarImage) {
            case 0: {
                avatarViewHolder.binding.imageAvatar.setImageResource(R.drawable.ic_profile_1);
                break;
            }
            case 1: {
                avatarViewHolder.binding.imageAvatar.setImageResource(R.drawable.ic_profile_2);
                break;
            }
            case 2: {
                avatarViewHolder.binding.imageAvatar.setImageResource(R.drawable.ic_profile_3);
                break;
            }
        }
        // A fresh listener on each bind captures the current position, so a recycled row never
        // acts on an older position.
        avatarViewHolder.itemView.setOnClickListener(new AvatarClickListener(this, position, avatarViewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowAvatarBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_avatar, parent, false);
        return new AvatarViewHolder(binding);
    }

    public class AvatarViewHolder extends RecyclerView.ViewHolder {
        public final RowAvatarBinding binding;

        public AvatarViewHolder(RowAvatarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface AvatarSelectionListener {
    }
}
