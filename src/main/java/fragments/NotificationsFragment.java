/*
 * Builds the notification settings page from three switch rows, which PreferenceSwitch adds under
 * the inflated layout. Each row reads its preference with a default of true and writes it back as
 * soon as it is toggled, so nothing needs saving when the page is left.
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

import app.databinding.FragmentNotificationBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Notifications page of the settings: switches for the preferences the notification code reads
 * (offers and reminders, new courses, app updates); all are on until turned off.
 */
public class NotificationsFragment extends Fragment {

    public FragmentNotificationBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        // The keys below must match the ones the notification code reads. A key that was never set
        // counts as on.
        LinearLayout column = PreferenceSwitch.column((ViewGroup) binding.getRoot());
        PreferenceSwitch.add(column, R.string.settings_notifications, "is.notification.enabled", true);
        PreferenceSwitch.add(column, R.string.settings_new_course_notifications, "newCourseNoti", true);
        PreferenceSwitch.add(column, R.string.settings_update_notifications, "is.notification.update.enabled", true);
        return binding.getRoot();
    }
}
