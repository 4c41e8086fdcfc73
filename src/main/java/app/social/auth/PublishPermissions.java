/*
 * Set of three publish-type permission names, filled in the constructor.
 */
package app.social.auth;

import java.util.HashSet;

public final class PublishPermissions extends HashSet<String> {

    public PublishPermissions() {
        add("ads_management");
        add("create_event");
        add("rsvp_event");
    }
}
