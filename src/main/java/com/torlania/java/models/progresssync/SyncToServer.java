/*
 * Sync reply with a message and a Data block whose single field is the update time, kept as a
 * string.
 */
package com.torlania.java.models.progresssync;

public class SyncToServer {

    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String updated_time;

        public String getUpdated_time() {
            return updated_time;
        }
    }
}
