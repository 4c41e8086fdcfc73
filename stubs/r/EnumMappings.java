// Stand-in for the Facebook SDK's enum tables (request-code offsets, login behaviours), under the name
// the code uses: kind 1 is the login request and the native-with-fallback behaviour.
package r;

public final class EnumMappings {

    private static final int REQUEST_CODE_BASE = 0xface;

    private EnumMappings() {
    }

    /** The activity request code of an offset kind (1 = login, 2 = share, ...). */
    public static int toRequestCode(int kind) {
        return REQUEST_CODE_BASE + kind - 1;
    }

    public static String loginBehaviorName(int loginBehavior) {
        switch (loginBehavior) {
            case 2:
                return "NATIVE_ONLY";
            case 3:
                return "WEB_ONLY";
            default:
                return "NATIVE_WITH_FALLBACK";
        }
    }
}
