/*
 * Pairs an access token with the permission set given as the second constructor argument.
 */
package app.social.auth;

import com.facebook.AccessToken;

import java.util.Set;

public class TokenPermissionsResult {

    public final AccessToken accessToken;
    public final Set<String> permissions;

    public TokenPermissionsResult(AccessToken accessToken2, Set<String> permissions2, Set<String> otherPermissions) {
        accessToken = accessToken2;
        permissions = permissions2;
    }
}
