/*
 * Wraps one target object and a numeric kind so that one Runnable class can carry many unrelated
 * deferred actions. Each constructor fixes the kind according to the overload the compiler picks
 * for the argument's static type. run switches on that kind, casts target back to that type and
 * performs the matching step. The steps include scrolling, resizing and rotating UI text,
 * dismissing a dialog, moving to the main screen, releasing media, DRM and surface resources, and
 * starting an installation registration. Both fields are final, so a given instance always repeats
 * the same action each time it runs.
 */
package runnables;

import android.content.Intent;
import android.media.MediaCodec;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.app.ActivityCompat;

import app.callbacks.ProgramViewFragment;
import app.callbacks2.TaskDispatcher;
import app.common.AppPrefs;
import app.course.info.CodeStepView;
import app.course.info.InfoContentView;
import app.course.ui.DelayedUiTask;
import scheduling.ContentDispatcher;
import app.interaction.FillInBlankOptionsView;
import app.interaction.TrueFalseInteractionView;
import app.sync.ProgressTimerTask;
import timer.TimerHolder;
import dialogs.ReceiverDialogFragment;
import video.VideoSurfaceHolder;

import com.torlania.java.custom.view.MeasureChildViewPager;
import com.torlania.java.modules.course.FullScreenVideoContentActivity;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.language.ProgressSyncActivity;
import com.torlania.java.modules.pro.ProActivityV2;
import com.torlania.java.modules.settings.profile.ProfileActivity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSession;
import timebar.DefaultTimeBar;
import com.google.android.exoplayer2.v_2;

import java.util.ArrayList;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Runs one of several deferred actions; the constructor used picks the action.
 */
public final class DispatchRunnable implements Runnable
{

    /**
     * Selects the branch in run. The constructors assign every value from 0 to 23 exactly once,
     * and 23 has no case of its own, so it falls to the default branch.
     */
    public final int kind;

	/**
	 * Held as Object and cast in run to the type that matches kind. The pairing is set only by the
	 * constructors below.
	 */
	public final Object target;

	public DispatchRunnable(final MediaCodec target)
	{
		super();
		this.kind = 20;
		this.target = target;
	}

	public DispatchRunnable(final DefaultTimeBar target)
	{
		super();
		this.kind = 21;
		this.target = target;
	}

	public DispatchRunnable(final DrmSession target)
	{
		super();
		this.kind = 19;
		this.target = target;
	}

	public DispatchRunnable(final DefaultDrmSessionManager.d target)
	{
		super();
		this.kind = 18;
		this.target = target;
	}

	public DispatchRunnable(final v_2 target)
	{
		super();
		this.kind = 16;
		this.target = target;
	}

	public DispatchRunnable(final TimerHolder target)
	{
		super();
		this.kind = 17;
		this.target = target;
	}

	public DispatchRunnable(final ContentDispatcher target)
	{
		super();
		this.kind = 15;
		this.target = target;
	}

	/**
	 * Kind 23 is handled by the default branch of run, not by a numbered case.
	 */
	public DispatchRunnable(final com.google.firebase.installations.FirebaseInstallations target)
	{
		super();
		this.kind = 23;
		this.target = target;
	}

	public DispatchRunnable(final FillInBlankOptionsView target)
	{
		super();
		this.kind = 3;
		this.target = target;
	}

	public DispatchRunnable(final DelayedUiTask target)
	{
		super();
		this.kind = 6;
		this.target = target;
	}

	public DispatchRunnable(final ProgramViewFragment target)
	{
		super();
		this.kind = 7;
		this.target = target;
	}

	public DispatchRunnable(final ProActivityV2 target)
	{
		super();
		this.kind = 12;
		this.target = target;
	}

	public DispatchRunnable(final ProfileActivity target)
	{
		super();
		this.kind = 13;
		this.target = target;
	}

	public DispatchRunnable(final SignUpActivity target)
	{
		super();
		this.kind = 14;
		this.target = target;
	}

	public DispatchRunnable(final TrueFalseInteractionView target)
	{
		super();
		this.kind = 5;
		this.target = target;
	}

	public DispatchRunnable(final ProgressTimerTask target)
	{
		super();
		this.kind = 11;
		this.target = target;
	}

	public DispatchRunnable(final ProgressSyncActivity target)
	{
		super();
		this.kind = 10;
		this.target = target;
	}

	public DispatchRunnable(final InfoContentView target)
	{
		super();
		this.kind = 2;
		this.target = target;
	}

	public DispatchRunnable(final CodeStepView target)
	{
		super();
		this.kind = 1;
		this.target = target;
	}

	public DispatchRunnable(final ReceiverDialogFragment.DialogFragmentHolder target)
	{
		super();
		this.kind = 9;
		this.target = target;
	}

	public DispatchRunnable(final GetStartedActivity target)
	{
		super();
		this.kind = 8;
		this.target = target;
	}

	/**
	 * An argument whose static type is View gets kind 4, the border-background action, unless a
	 * more specific overload matches its declared type.
	 */
	public DispatchRunnable(final View target)
	{
		super();
		this.kind = 4;
		this.target = target;
	}

	public DispatchRunnable(final Carousel target)
	{
		super();
		this.kind = 0;
		this.target = target;
	}

	public DispatchRunnable(final VideoSurfaceHolder target)
	{
		super();
		this.kind = 22;
		this.target = target;
	}

	@Override
	public final void run()
	{
		// Each case casts target and returns. Case 10 instead breaks out of the switch, which has
		// the same effect because nothing follows it.
		switch (this.kind) {
            case 0: {
                final Carousel carousel = (Carousel)target;
                carousel.refresh();
                return;
            }
            case 1: {
                final CodeStepView codeStepView = (CodeStepView)this.target;
                // The y target is the container's own bottom edge from getBottom, and x stays at
                // 0.
                codeStepView.scrollContainer.smoothScrollTo(0, codeStepView.scrollContainer.getBottom());
                return;
            }
            case 2: {
                final InfoContentView infoContentView = (InfoContentView)this.target;
                infoContentView.scrollView.smoothScrollTo(0, infoContentView.scrollView.getBottom());
                return;
            }
            case 3: {
                final FillInBlankOptionsView fillInBlankOptionsView = (FillInBlankOptionsView)this.target;
                // Copies each blank's EditText into optionViews, keyed by its index. An empty list
                // leaves the map unchanged, and an index already present has its entry replaced.
                final ArrayList<? extends EditText> edtAnswerList = fillInBlankOptionsView.blanksView.getEdtAnswerList();
                for (int i = 0; i < edtAnswerList.size(); ++i) {
                    final EditText editText = edtAnswerList.get(i);
                    fillInBlankOptionsView.optionViews.put(i, editText);
                }
                return;
            }
            case 4: {
                final View view = (View)this.target;
                // Resets the view's background to the bordered option drawable.
                view.setBackgroundResource(R.drawable.drawable_txt_option_bg_border);
                return;
            }
            case 5: {
                final TrueFalseInteractionView trueFalseInteractionView = (TrueFalseInteractionView)this.target;
                final int measuredWidth = trueFalseInteractionView.leftOptionView.getMeasuredWidth();
                // A measured width of 0 means the view has not been laid out yet, so nothing is
                // resized. Otherwise both options get height width / 1.2, truncated: a width of
                // 250 gives 208.
                if (measuredWidth != 0) {
                    final int n = (int)(measuredWidth / 1.2f);
                    trueFalseInteractionView.leftOptionView.setHeight(n);
                    trueFalseInteractionView.rightOptionView.setHeight(n);
                    return;
                }
                return;
            }
            case 6: {
                final DelayedUiTask delayedUiTask = (DelayedUiTask)this.target;
                final FullScreenVideoContentActivity activity = delayedUiTask.activity;
                // The index is incremented and then wrapped, so with three loading texts it goes
                // 0, 1, 2, 0. An empty loadingTexts array makes the modulo throw
                // ArithmeticException.
                ++activity.resumeIndex;
                final FullScreenVideoContentActivity activity2 = delayedUiTask.activity;
                activity2.resumeIndex %= activity2.loadingTexts.length;
                delayedUiTask.activity.binding.txtLoading.setText(delayedUiTask.activity.loadingTexts[delayedUiTask.activity.resumeIndex]);
                return;
            }
            case 7: {
                final ProgramViewFragment programViewFragment = (ProgramViewFragment)this.target;
                // With no program set, nothing is shown and the run button's visibility is left as
                // it was.
                if (programViewFragment.program != null) {
                    programViewFragment.binding.codeView.setText(programViewFragment.program.getProgram());
                    final WebView webView = programViewFragment.binding.webViewOutput;
                    final String output = programViewFragment.program.getOutput();
                    final StringBuilder sb = new StringBuilder();
                    sb.append("<!DOCTYPE>");
                    sb.append("<html>");
                    sb.append("<head>");
                    sb.append("    <meta charset=\"utf-8\">\n    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n    <meta name=\"mobile-web-app-capable\" content=\"yes\">\n    <meta name=\"apple-mobile-web-app-capable\" content=\"yes\">\n    <meta http-equiv=\"Cache-control\" content=\"public\">\n");
                    sb.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />");
                    sb.append("<style type=\"text/css\">");
                    // Only the "night" and "day" modes add body colours. Any other value leaves
                    // the WebView's default colours in place.
                    if (AppPrefs.getDayNightMode().equals("night")) {
                        sb.append("body,div{color: #C3C5D1;background-color: #1F212B;}");
                    }
                    else if (AppPrefs.getDayNightMode().equals("day")) {
                        sb.append("body,div{color: #40424C;background-color: #ffffff;}");
                    }
                    sb.append("\n.prog_output\n{\n\tmargin-top: 15px;\n}\n.prog_output > pre{\n\twhite-space: pre-wrap;\n\tmin-width: 100%;\n  \tword-wrap: break-word;\n  \tword-break: break-all;\n}\n.prog_output > pre > img{\n    max-width: 100%;\n    height: auto;      \n}");
                    sb.append("    </style>");
                    sb.append("\n</head>");
                    sb.append("<body>");
                    sb.append("<div class=\"prog_output\" id=\"output\">");
                    // For JavaScript the output is inserted directly as HTML. For other languages
                    // it is wrapped in pre, which the stylesheet above sets to pre-wrap so line
                    // breaks are kept while long lines still wrap.
                    if (programViewFragment.language.equalsIgnoreCase("javascript")) {
                        sb.append(output);
                    }
                    else {
                        sb.append("<pre>");
                        sb.append(output);
                        sb.append("</pre>");
                    }
                    sb.append("</div>");
                    sb.append("</body>");
                    sb.append("</html>");
                    // The asset base URL lets relative references in the generated page resolve
                    // against the app's bundled assets.
                    webView.loadDataWithBaseURL("file:///android_asset/", sb.toString(), "text/html", "UTF-8", "base64");
                    // The run button is shown only when the program reports that it can run, and
                    // is otherwise removed from layout.
                    programViewFragment.binding.btnRun.setVisibility(programViewFragment.program.isRunnable() ? View.VISIBLE : View.GONE);
                }
                return;
            }
            case 8: {
                final MeasureChildViewPager viewPager = ((GetStartedActivity)this.target).binding.viewPager;
                // Clears the stored child height and then requests a layout, so the pager measures
                // again starting from zero.
                viewPager.childHeight = 0;
                viewPager.requestLayout();
                return;
            }
            case 9: {
                final ReceiverDialogFragment.DialogFragmentHolder dialogFragmentHolder = (ReceiverDialogFragment.DialogFragmentHolder)this.target;
                // Dismisses only while the dialog is attached and showing.
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
                // host has saved its state.
                if (dialogFragmentHolder.dialogFragment.getActivity() != null && dialogFragmentHolder.dialogFragment.isVisible()) {
                    dialogFragmentHolder.dialogFragment.dismissAllowingStateLoss();
                    return;
                }
                return;
            }
            case 10: {
                final ProgressSyncActivity progressSyncActivity = (ProgressSyncActivity)this.target;
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(progressSyncActivity, progressSyncActivity.getString(R.string.msg_course_progress_sync), 1).show();
                final Intent intent = new Intent(progressSyncActivity, MainActivity.class);
                intent.addFlags(335577088);
                progressSyncActivity.startActivity(intent);
                try {
                    // finishAffinity closes this activity together with those below it in the same
                    // task. If it throws, the stack trace is printed and only this activity is
                    // finished.
                    ActivityCompat.finishAffinity(progressSyncActivity);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    progressSyncActivity.finish();
                    return;
                }
                break;
            }
            case 11: {
                final ProgressTimerTask progressTimerTask = (ProgressTimerTask)this.target;
                final ProgressSyncActivity activity3 = progressTimerTask.activity;
                ++activity3.messageIndex;
                final ProgressSyncActivity activity4 = progressTimerTask.activity;
                // The same increment-and-wrap as case 6, applied to syncMessages: with four
                // messages the index 3 becomes 0.
                activity4.messageIndex %= activity4.syncMessages.length;
                progressTimerTask.activity.binding.txtSyncMessage.setText(progressTimerTask.activity.syncMessages[progressTimerTask.activity.messageIndex]);
                return;
            }
            case 12: {
                ((ProActivityV2)this.target).binding.scrollView.fullScroll(130);
                return;
            }
            case 13: {
                ((ProfileActivity)this.target).binding.scrollContainer.scrollTo(0, 0);
                return;
            }
            case 14: {
                ((SignUpActivity)this.target).isBusy = false;
                return;
            }
            case 15: {
                final ContentDispatcher contentDispatcher = (ContentDispatcher)this.target;
                // Hands a new TaskDispatcher built on this dispatcher to the dispatcher's own
                // executor, so that work runs on the executor and not on the thread running this
                // Runnable.
                contentDispatcher.executor.execute(new TaskDispatcher(contentDispatcher));
                return;
            }
            case 16: {
                final v_2 component = (v_2)this.target;
                component.f();
                return;
            }
            case 17: {
                ((TimerHolder)this.target).timer.cancel();
                return;
            }
            case 18: {
                final DefaultDrmSessionManager.d reference = (DefaultDrmSessionManager.d)this.target;
                // The flag i makes this step run once: the first run releases h with f if h is
                // present, removes the reference from its outer n collection and sets i, and any
                // later run does nothing.
                if (!reference.i) {
                    final DrmSession session = reference.h;
                    if (session != null) {
                        session.release(reference.f);
                    }
                    reference.this$0.n.remove(reference);
                    reference.i = true;
                    return;
                }
                return;
            }
            case 19: {
                ((DrmSession)this.target).release((DrmSessionEventListener.EventDispatcher) null);
                return;
            }
            case 20: {
                ((MediaCodec)this.target).start();
                return;
            }
            case 21: {
                final DefaultTimeBar defaultTimeBar = (DefaultTimeBar)this.target;
                defaultTimeBar.g(false);
                return;
            }
            case 22: {
                // Listeners are told about the surface before it is released, while it is still
                // valid. The fields are then set to null, so a second run finds both null and does
                // nothing.
                final VideoSurfaceHolder videoSurfaceHolder = (VideoSurfaceHolder)this.target;
                final Surface surface = videoSurfaceHolder.surface;
                if (surface != null) {
                    for (final VideoSurfaceHolder.SurfaceListener surfaceListener : videoSurfaceHolder.listeners) {
                        surfaceListener.onSurfaceReleased(surface);
                    }
                }
                if (videoSurfaceHolder.surfaceTexture != null) {
                    videoSurfaceHolder.surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                videoSurfaceHolder.surfaceTexture = null;
                videoSurfaceHolder.surface = null;
                return;
            }
            // Reached only by kind 23, the FirebaseInstallations constructor. It asks the
            // installations instance to register or refresh, passing false.
            default: {
                final com.google.firebase.installations.FirebaseInstallations installations = (com.google.firebase.installations.FirebaseInstallations)this.target;
                installations.doRegistrationOrRefresh(false);
                return;
            }
        }
	}
}
