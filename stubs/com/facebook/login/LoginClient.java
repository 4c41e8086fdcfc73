// Stand-in for the Facebook SDK (com.facebook.login.LoginClient): the login request the code builds and
// hands to FacebookActivity, its request code and result codes.
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import r.EnumMappings;

public class LoginClient {

    public static int getLoginRequestCode() {
        return EnumMappings.toRequestCode(1);
    }

    public static class Result {
        public enum Code {
            SUCCESS, CANCEL, ERROR
        }
    }

    public static class Request implements Parcelable {
        /**
         * An int here; the SDK's request holds a LoginBehavior value instead.
         */
        public final int loginBehavior;
        public final Set<String> permissions;
        public final DefaultAudience defaultAudience;
        public final String authType;
        public final String applicationId;
        public final String authId;
        public boolean isRerequest;

        public Request(int loginBehavior, Set<String> permissions, DefaultAudience defaultAudience, String authType,
                       String applicationId, String authId) {
            this.loginBehavior = loginBehavior;
            this.permissions = permissions != null ? permissions : new HashSet<>();
            this.defaultAudience = defaultAudience;
            this.authType = authType;
            this.applicationId = applicationId;
            this.authId = authId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(loginBehavior);
            dest.writeStringList(new ArrayList<>(permissions));
            dest.writeString(defaultAudience == null ? null : defaultAudience.name());
            dest.writeString(authType);
            dest.writeString(applicationId);
            dest.writeString(authId);
            dest.writeInt(isRerequest ? 1 : 0);
        }

        public static final Creator<Request> CREATOR = new Creator<Request>() {
            @Override
            public Request createFromParcel(Parcel in) {
                int behavior = in.readInt();
                ArrayList<String> permissions = new ArrayList<>();
                in.readStringList(permissions);
                String audience = in.readString();
                Request request = new Request(behavior, new HashSet<>(permissions),
                        audience == null ? null : DefaultAudience.valueOf(audience), in.readString(), in.readString(), in.readString());
                request.isRerequest = in.readInt() == 1;
                return request;
            }

            @Override
            public Request[] newArray(int size) {
                return new Request[size];
            }
        };
    }
}
