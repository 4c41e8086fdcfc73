/*
 * Signs a user in through a social provider. loginWithSocial collects the ids of languages marked
 * as being learned and sends them with the provider token and source name as a social sign-up
 * request. LoginResponseCallback turns the reply into calls on the caller's ResultCallback or into
 * EventBus posts. A success reply with a valid email is saved through SessionManager, and only
 * then is success reported and a StringHolder(30) posted. A success reply without a valid email is
 * posted as JSON in a StringHolder(40), and the caller's callback is not called.
 */
package app.signup;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.signup.LoginResponse;
import com.torlania.java.models.signup.ModelSocialLogin;
import com.torlania.java.models.signup.SignUpEmailResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.data.realm.LanguageRepository;
import app.payload.StringHolder;
import app.util.ResultCallback;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import app.network.ApiCall;
import app.network.ApiCallback;
import retrofit2.Response;

import session.SessionManager;

public class SocialLoginViewModel extends ViewModel {
    /**
     * Bound to Realm's default configuration when the view model is created.
     */
    public final LanguageRepository repository = new LanguageRepository(io.realm.Realm.getDefaultConfiguration());
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    public void loginWithSocial(String token, String fromMode, final ResultCallback callback) {
        ArrayList<Integer> coursesId = new ArrayList<>();
        // Each language flagged as learning adds its id; if none is flagged, an empty course list
        // is still sent.
        for (ModelLanguage language : repository.getLanguages()) {
            if (language.isLearning()) {
                coursesId.add(language.getLanguageId());
            }
        }
        ModelSocialLogin modelSocialLogin = new ModelSocialLogin();
        modelSocialLogin.setClient("android");
        modelSocialLogin.setCourses(coursesId);
        modelSocialLogin.setFrom(fromMode);
        modelSocialLogin.setToken(token);

        PhApplication.instance.getApiRepository()
                .signUpSocial(modelSocialLogin)
                .enqueue(new LoginResponseCallback(this, fromMode, callback));
    }

    public class LoginResponseCallback implements ApiCallback<LoginResponse> {
        public final String signinMode;
        public final ResultCallback callback;

        public LoginResponseCallback(SocialLoginViewModel ui, String signinMode, ResultCallback callback) {
            this.signinMode = signinMode;
            this.callback = callback;
        }

        @Override
        public void onFailure(@NonNull ApiCall<LoginResponse> call, @NonNull Throwable t) {
            // Only the message is carried over, so the caller loses the original exception type
            // and stack trace.
            callback.onFailure(new Throwable(t.getMessage()));
            t.printStackTrace();
        }

        @Override
        public void onResponse(@NonNull ApiCall<LoginResponse> call, @NonNull Response<LoginResponse> response) {
            switch (response.code()) {
                case 200:
                    LoginResponse loginResponse = response.body();
                    // A missing body, or a message other than "SUCCESS", is passed on as a failure.
                    if (loginResponse == null || !"SUCCESS".equals(loginResponse.getMessage())) {
                        callback.onFailure(new Throwable(loginResponse != null && loginResponse.getReason() != null
                                ? loginResponse.getReason() : response.message()));
                        return;
                    }
                    // Past the guard above, the message is "SUCCESS", so this branch always runs.
                    if (loginResponse.getMessage() != null && loginResponse.getMessage().equals("SUCCESS")) {
                        String email = loginResponse.getData().getEmail();
                        // A null or empty email is stored as "" before the data is saved or
                        // posted.
                        loginResponse.getData().setEmail(email != null && !TextUtils.isEmpty(email) ? email : "");
                        if (email != null && !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            SessionManager.getInstance().saveLoginData(loginResponse.getData(), new EmailSendCallback(this));
                        } else {
                            loginResponse.getData().setSigninMode(signinMode);
                            StringHolder holder = new StringHolder(40);
                            // The holder carries the whole response as JSON, including the signin
                            // mode just set.
                            holder.data = new Gson().toJson(loginResponse);
                            EventBus.getDefault().post(holder);
                        }
                    }
                    break;

                case 400:
                case 500:
                    try {
                        // When response.errorBody() is present it is parsed as SignUpEmailResponse and its
                        // reason is passed on, or the HTTP message when the body is empty. A read
                        // failure only prints the stack trace; a body that is not JSON is passed on
                        // with the HTTP message.
                        if (response.errorBody() != null) {
                            SignUpEmailResponse errorResponse = new Gson()
                                    .fromJson(response.errorBody().string(), SignUpEmailResponse.class);
                            callback.onFailure(new Throwable(errorResponse != null ? errorResponse.getReason() : response.message()));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        callback.onFailure(new Throwable(response.message()));
                    }
                    // Any status other than 200, 400 or 500 matches no case, so the caller's
                    // callback is never called.
                    break;
            }

        }

        public class EmailSendCallback implements ResultCallback {
            public final LoginResponseCallback loginCallback;

            public EmailSendCallback(LoginResponseCallback responseCallback) {
                this.loginCallback = responseCallback;
            }

            @Override
            public void onSuccess() {
                // The caller hears of success only after SessionManager reports the save done; the
                // StringHolder is posted after the caller's onSuccess returns.
                loginCallback.callback.onSuccess();
                EventBus.getDefault().post(new StringHolder(30));
            }

            @Override
            public void onFailure(Throwable t) {
                // Save failures go to the caller unchanged.
                loginCallback.callback.onFailure(t);
            }
        }
    }
}
