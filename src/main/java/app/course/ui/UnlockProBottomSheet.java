/*
 * Bottom sheet offering a pro upgrade while naming one course topic. onCreate reads the course
 * name and topic key from the arguments; onViewCreated writes the header text, tints the header
 * and shadow from the app-wide gradient if one exists, and wires the close and preview buttons to
 * UnlockDialogClickListener modes 0 and 1. Nothing here assigns listener, and only the click
 * handler reads it.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.GradientUtil;
import com.torlania.java.PhApplication;
import com.torlania.java.models.BackgroundGradient;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class UnlockProBottomSheet extends BottomSheetDialogFragment {

    public String courseName, topicKey;
    public UnlockListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so back presses and outside taps don't close it, which leaves the
        // buttons as the way out here.
        setCancelable(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Giving the current field as the default keeps any value already set when a key is
            // absent; with no arguments both stay null and the header would print "null".
            courseName = bundle.getString("name", courseName);
            topicKey = bundle.getString("key", topicKey);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_unlock_pro, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View layoutHeader = view.findViewById(R.id.layoutHeader);
        View shadow = view.findViewById(R.id.shadow);
        ImageView close = view.findViewById(R.id.ivClose);
        TextView tvHeader = view.findViewById(R.id.tvHeader);
        Button btnPreview = view.findViewById(R.id.btnPreview);

        tvHeader.setText(String.format(getString(R.string.unlock_all_courses_including), courseName));

        // The gradient is optional; when absent, the layout's own backgrounds stay.
        BackgroundGradient backgroundGradient = PhApplication.instance.backgroundGradient;
        if (backgroundGradient != null) {
            layoutHeader.setBackground(GradientUtil.createGradient(backgroundGradient.getTopcolor(),
                    backgroundGradient.getBottomcolor()));
            shadow.setBackground(GradientUtil.createSolid(backgroundGradient.getBottomcolor()));
        }

        close.setOnClickListener(new UnlockDialogClickListener(this, 0));
        btnPreview.setOnClickListener(new UnlockDialogClickListener(this, 1));
    }

    /**
     * Marker interface with no methods; the click handler casts it to TopicItem to reach the
     * fragment.
     */
    public interface UnlockListener {
    }
}
