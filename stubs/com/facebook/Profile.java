// Stand-in for the Facebook SDK (com.facebook.Profile): the current profile, in memory.
package com.facebook;

public final class Profile {
    private static Profile currentProfile;

    private Profile() {
    }

    public static synchronized Profile getCurrentProfile() {
        return currentProfile;
    }

    public static synchronized void setCurrentProfile(Profile profile) {
        currentProfile = profile;
    }
}
