/*
 * Builds the sound settings page from two PreferenceSwitch rows under the inflated layout. Each
 * row shows its boolean preference, true when unset, and saves the new value on every toggle.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.FragmentSoundBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Sound page of the settings: answer sound effects ("is.sound.enabled", read by SoundPlayer) and
 * text to speech ("tts.enable"); both are on until turned off.
 */
public class SoundFragment extends Fragment {

    public FragmentSoundBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sound, container, false);
        // Rows appear in the order they are added: sound effects first, then text to speech.
        // Changing a key here without changing the code that reads it leaves that switch with no
        // effect.
        LinearLayout column = PreferenceSwitch.column((ViewGroup) binding.getRoot());
        PreferenceSwitch.add(column, R.string.settings_sound_effects, "is.sound.enabled", true);
        PreferenceSwitch.add(column, R.string.settings_text_to_speech, "tts.enable", true);
        return binding.getRoot();
    }
}
