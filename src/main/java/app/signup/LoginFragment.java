/*
 * Shows the email login screen and drives its flows. A login click validates the fields and
 * attaches the IDs of languages marked as learning, which initView reads from Realm. It then locks
 * the form and enqueues the login request with a LoginResponseCallback wrapping a LoginCallback,
 * and the LoginCallback unlocks the form through resetLoadingState. The forgot-password link opens
 * a recovery bottom sheet driven by RecoverPasswordClickListener and blurs the screen behind it.
 * Skip and sign-up clicks only post StringHolder messages on the EventBus, and focus changes swap
 * which text field shows its hint.
 */
package app.signup;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.signup.ModelLogin;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import org.greenrobot.eventbus.EventBus;

import io.realm.Realm;
import eightbitlab.com.blurview.BlurViewFacade;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import base.BaseFragment;
import app.course.info.SwitchTouchListener;
import app.databinding.FragmentLoginBinding;
import app.payload.StringHolder;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class LoginFragment extends BaseFragment implements View.OnFocusChangeListener {

    /**
     * Status handed to RecoverPasswordClickListener for the email recovery sheet;
     * ResetSheetCallback passes 1 to the same listener class for its password sheet.
     */
    public static final int DEFAULT_STATUS = 0;

    public FragmentLoginBinding binding;

    public boolean initialized = false;

    /**
     * Filled from the "source" argument in onViewCreated and sent with sign-in analytics; stays
     * empty when that argument is absent.
     */
    public String source = "";

    public boolean isPasswordVisible;

    public LoginViewModel viewModel;

    /**
     * Unmanaged copies of every ModelLanguage row, so they stay readable after the Realm instance
     * in initView is closed.
     */
    public List<ModelLanguage> languages;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; the branches below compare the clicked view by
        // identity with the binding's widgets.
        super.onClick(v);
        if (v == binding.btnSkip) {
            EventBus.getDefault().post(new StringHolder(12));
        } else if (v == binding.txtForgotPassword) {
            View sheetView = getLayoutInflater().inflate(R.layout.bs_recover_password, null);
            if (sheetView != null) {
                BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity, R.style.StyleBottomSheetDialog);
                // Back press and outside touches do not close the sheet; the cross icon's
                // BottomSheetDismissListener is wired below as a way out.
                mBottomSheetDialog.setCancelable(false);
                mBottomSheetDialog.setContentView(sheetView);
                // sheetView only has a parent after setContentView, which is why the peek height
                // is set after that call.
                BottomSheetBehavior.from((View) sheetView.getParent())
                        .setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_460), false);

                ImageView imgCross = sheetView.findViewById(R.id.img_cross);
                EditText edtEmail = sheetView.findViewById(R.id.edt_email);

                Button btnSendCode = sheetView.findViewById(R.id.btn_send_code);
                ProgressBar progressBar1 = sheetView.findViewById(R.id.progress_sync);
                // The same listener class also serves the reset sheet, where ResetSheetCallback
                // passes status 1 instead of DEFAULT_STATUS (0).
                btnSendCode.setOnClickListener(new RecoverPasswordClickListener(this, edtEmail, sheetView, progressBar1, mBottomSheetDialog, DEFAULT_STATUS));

                imgCross.setOnClickListener(new BottomSheetDismissListener(this, mBottomSheetDialog, 0));

                // Blur is switched on only while a sheet is showing; initView prepares it but
                // leaves it disabled.
                binding.blurView.setBlurEnabled(true);
                mBottomSheetDialog.show();

            }
        } else if (v == binding.btnLogin) {
            Editable text = binding.edtEmail.getText();
            // Throws NullPointerException if the field has no Editable, which stops the click
            // before any request is built.
            Objects.requireNonNull(text);

            String email = text.toString();

            Editable text2 = binding.edtPassword.getText();
            Objects.requireNonNull(text2);

            String password = text2.toString();

            ModelLogin loginCred = new ModelLogin();
            loginCred.setEmail(email);
            loginCred.setPassword(password);
            loginCred.setClient("android");
            loginCred.setVersion("123");

            if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
                AppCompatActivity appCompatActivity = activity;
                String emptyFields = getString(R.string.err_fields_empty);
                if (appCompatActivity != null) {
                    View contentView = appCompatActivity.findViewById(android.R.id.content);
                    Snackbar snackbar = Snackbar.make(contentView, emptyFields, Snackbar.LENGTH_LONG);
                    View mView = snackbar.getView();
                    TextView textView = mView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    mView.setBackgroundColor(appCompatActivity.getResources()
                            .getColor(R.color.colorGrayBlue));
                    snackbar.show();
                }
            } else if (password.length() < 8) {
                AppCompatActivity appCompatActivity = activity;
                String invalidPassword = getString(R.string.err_password_length);
                if (appCompatActivity != null) {
                    View contentView = appCompatActivity.findViewById(android.R.id.content);
                    Snackbar snackbar = Snackbar.make(contentView, invalidPassword, Snackbar.LENGTH_LONG);
                    View mView = snackbar.getView();
                    TextView textView = mView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    mView.setBackgroundColor(appCompatActivity.getResources()
                            .getColor(R.color.colorGrayBlue));
                    snackbar.show();
                }
            } else if (!(email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                AppCompatActivity appCompatActivity = activity;
                String invalidPassword = getString(R.string.err_invalid_email);
                if (appCompatActivity != null) {
                    View contentView = appCompatActivity.findViewById(android.R.id.content);
                    Snackbar snackbar = Snackbar.make(contentView, invalidPassword, Snackbar.LENGTH_LONG);
                    View mView = snackbar.getView();
                    TextView textView = mView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    mView.setBackgroundColor(appCompatActivity.getResources()
                            .getColor(R.color.colorGrayBlue));
                    snackbar.show();
                }
            } else {
                // When languages is null the request goes without a course list. Otherwise only
                // entries whose isLearning() is true add their IDs, which may leave an empty list.
                if (languages != null) {
                    ArrayList<Integer> languageIDs = new ArrayList<>();
                    for (ModelLanguage languageHomeItem : languages) {
                        if (languageHomeItem.isLearning()) {
                            languageIDs.add(languageHomeItem.getLanguageId());
                        }
                    }

                    loginCred.setCourseList(languageIDs);
                }

                // The form stays locked until LoginCallback calls resetLoadingState after it
                // receives a result.
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.btnLogin.setEnabled(false);
                binding.btnSkip.setEnabled(false);
                binding.txtForgotPassword.setEnabled(false);
                binding.txtSignUp.setEnabled(false);

                LoginCallback callback = new LoginCallback(this, email, password);
                // LoginResponseCallback turns the HTTP reply into onSuccess or onFailure on the
                // LoginCallback.
                PhApplication.instance.getApiRepository().login(loginCred).enqueue(new LoginResponseCallback(viewModel, callback));
            }
        } else if (v == binding.btnSignUp || v == binding.txtSignUp) {
            EventBus.getDefault().post(new StringHolder(14));
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the focused field keeps its floating hint; the other field has its hint turned off.
        if (v == binding.edtEmail) {
            binding.tilEmail.setHintEnabled(hasFocus);
            binding.tilPassword.setHintEnabled(!hasFocus);
        } else if (v == binding.edtPassword) {
            binding.tilEmail.setHintEnabled(!hasFocus);
            binding.tilPassword.setHintEnabled(hasFocus);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The skip button's visibility changes only when "skip.status" is present; otherwise the
        // layout's own setting stands.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("skip.status")) {
                if (bundle.getBoolean("skip.status")) {
                    binding.btnSkip.setVisibility(View.VISIBLE);
                } else {
                    binding.btnSkip.setVisibility(View.INVISIBLE);
                }
            }

            if (bundle.containsKey("source")) {
                source = bundle.getString("source");
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // Makes this fragment the click listener, so layout clicks reach onClick.
        binding.setListener(this);

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.containsKey("skip.status")) {
                binding.btnSkip.setVisibility(bundle.getBoolean("skip.status") ? View.VISIBLE : View.INVISIBLE);
            }
        }

        // Scoped to this fragment; it is handed to the response callbacks when a request is
        // enqueued.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        binding.edtPassword.setOnTouchListener(new SwitchTouchListener(this));
        binding.edtEmail.setOnFocusChangeListener(this);
        binding.edtPassword.setOnFocusChangeListener(this);

        // Opens the default Realm just long enough to copy the languages; checkIfValid throws if
        // the instance is already closed.
        Realm db = Realm.getInstance(Realm.getDefaultConfiguration());
        db.checkIfValid();

        languages = db.copyFromRealm(db.where(ModelLanguage.class).findAll());
        db.close();

        // The blur samples the activity's content view, clears each frame with the window
        // background and uses radius 10. It is set up here but disabled until a bottom sheet
        // opens.
        View topView = activity.getWindow().getDecorView();
        ViewGroup contentView = topView.findViewById(android.R.id.content);
        Drawable windowBackground = topView.getBackground();
        BlurViewFacade blurSetup = binding.blurView.setupWith(contentView);
        blurSetup.setFrameClearDrawable(windowBackground);
        blurSetup.setBlurAlgorithm(new RenderScriptBlur(activity));
        blurSetup.setBlurRadius(10f);
        binding.blurView.setBlurEnabled(false);
    }

    /**
     * Undoes the lock applied before the login request: hides the progress bar and re-enables the
     * four controls.
     */
    public void resetLoadingState() {
        binding.progressBar.setVisibility(View.GONE);

        binding.btnLogin.setEnabled(true);
        binding.btnSkip.setEnabled(true);
        binding.txtForgotPassword.setEnabled(true);
        binding.txtSignUp.setEnabled(true);
    }
}
