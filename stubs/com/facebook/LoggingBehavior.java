// Stand-in for the Facebook SDK (com.facebook.LoggingBehavior): what the SDK logs.
package com.facebook;

public enum LoggingBehavior {
    REQUESTS, DEVELOPER_ERRORS
}
