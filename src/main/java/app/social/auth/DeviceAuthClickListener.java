package app.social.auth;

import android.content.DialogInterface;

import com.facebook.internal.m_2;
import com.facebook.login.DeviceAuthDialog;

import java.util.Date;

/**
 * Dialog button listener that captures its values at creation and passes them unchanged to
 * DeviceAuthDialog.q; the pressed button is ignored.
 */
public class DeviceAuthClickListener implements DialogInterface.OnClickListener {

    public final DeviceAuthDialog dialog;
    public final String firstText;
    public final m_2.c_2 details;
    public final String secondText;
    public final Date firstDate;
    public final Date secondDate;

    public DeviceAuthClickListener(DeviceAuthDialog dialog, String firstText, m_2.c_2 details, String secondText, Date firstDate, Date secondDate) {
        this.dialog = dialog;
        this.firstText = firstText;
        this.details = details;
        this.secondText = secondText;
        this.firstDate = firstDate;
        this.secondDate = secondDate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DeviceAuthDialog.q(this.dialog, firstText, details, secondText, firstDate, secondDate);
    }
}
