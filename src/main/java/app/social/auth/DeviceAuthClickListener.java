/*
 * Dialog button listener that carries the values captured when a device-login dialog was shown and
 * hands them, with that dialog, to the static DeviceAuthDialog.q call on click. The which argument
 * is ignored, so every button of the dialog triggers the same call.
 */
package app.social.auth;

import android.content.DialogInterface;

import com.facebook.internal.Utility;
import com.facebook.login.DeviceAuthDialog;

import java.util.Date;

public class DeviceAuthClickListener implements DialogInterface.OnClickListener {

    public final DeviceAuthDialog dialog;
    public final String firstText;
    public final Utility.PermissionsLists details;
    public final String secondText;
    public final Date firstDate;
    public final Date secondDate;

    public DeviceAuthClickListener(DeviceAuthDialog dialog, String firstText, Utility.PermissionsLists details, String secondText, Date firstDate, Date secondDate) {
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
