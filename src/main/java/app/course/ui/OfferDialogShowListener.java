/*
 * Dialog show listener that turns on a busy or blur state in one of seven screens when its dialog
 * appears. Each constructor overload sets the type code and the target together, so the cast in
 * onShow matches the stored object. The listener holds no other state.
 */
package app.course.ui;

import android.content.DialogInterface;

import app.course.ui2.CourseIndexFragment;
import com.torlania.java.modules.course.RatingActivity;
import com.torlania.java.modules.course.RatingActivityNew;
import com.torlania.java.modules.pro.CleverTapOfferActivity;
import com.torlania.java.modules.pro.LifetimeOfferActivity;
import com.torlania.java.modules.pro.ProOffer1Activity;
import com.torlania.java.modules.pro.ScratchCardOfferActivity;

public final class OfferDialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Type code set by the constructor. Codes 0 to 5 each have their own case, and 6, from the
     * ScratchCardOfferActivity overload, is handled by default.
     */
    public final int type;
    public final Object target;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Every case passes true, so this listener only switches the state on and never turns it
        // off.
        switch (this.type) {
            case 0:
                ((RatingActivity) this.target).setRatingVisible(true);
                return;
            case 1:
                ((RatingActivityNew) this.target).setLoading(true);
                return;
            case 2:
                ((CourseIndexFragment) this.target).binding.blurView.setBlurEnabled(true);
                return;
            case 3:
                ((CleverTapOfferActivity) this.target).setLoadingVisible(true);
                return;
            case 4:
                ((LifetimeOfferActivity) this.target).setLoadingState(true);
                return;
            case 5:
                ((ProOffer1Activity) this.target).setLoading(true);
                return;
            default:
                ((ScratchCardOfferActivity) this.target).setLoaderVisible(true);
                return;
        }
    }

    public OfferDialogShowListener(RatingActivity ratingActivity) {
        this.type = 0;
        this.target = ratingActivity;
    }

    public OfferDialogShowListener(RatingActivityNew ratingActivityNew) {
        this.type = 1;
        this.target = ratingActivityNew;
    }

    public OfferDialogShowListener(CleverTapOfferActivity cleverTapOfferActivity) {
        this.type = 3;
        this.target = cleverTapOfferActivity;
    }

    public OfferDialogShowListener(LifetimeOfferActivity lifetimeOfferActivity) {
        this.type = 4;
        this.target = lifetimeOfferActivity;
    }

    public OfferDialogShowListener(ProOffer1Activity proOffer1Activity) {
        this.type = 5;
        this.target = proOffer1Activity;
    }

    public OfferDialogShowListener(ScratchCardOfferActivity scratchCardOfferActivity) {
        this.type = 6;
        this.target = scratchCardOfferActivity;
    }

    /**
     * Type 2 is assigned here, out of order with the other overloads. The switch value decides the
     * case, not the order of the constructors.
     */
    public OfferDialogShowListener(CourseIndexFragment courseIndexFragment) {
        this.type = 2;
        this.target = courseIndexFragment;
    }
}
