/*
 * Shows the logout page. Tapping its button posts event 201, with no data, on the default
 * EventBus. Whatever subscriber handles 201 performs the logout; this fragment only asks for it.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import app.billing.internal.EventBusHelper;
import app.databinding.FragmentLogoutBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** Logout page of the settings: its button asks the host (event 201) to log the user out. */
public class LogoutFragment extends Fragment {

    public FragmentLogoutBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_logout, container, false);
        // The listener is set each time the view is created, so a recreated view keeps a working
        // button.
        binding.getRoot().findViewById(R.id.btnLogout)
                .setOnClickListener(v -> EventBus.getDefault().post(EventBusHelper.create(201, null)));
        return binding.getRoot();
    }
}
