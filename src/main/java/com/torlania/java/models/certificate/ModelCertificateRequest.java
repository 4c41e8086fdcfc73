/*
 * Certificate request whose fields sit in a nested Data object created along with the request, so
 * getData() returns that object and callers fill it through Data's setters.
 */
package com.torlania.java.models.certificate;

public class ModelCertificateRequest {

    private Data data = new Data();

    public Data getData() {
        return data;
    }

    public static class Data {
        private String userId;
        private String name;
        private int languageId;
        /**
         * date is free text; no format is checked here.
         */
        private String date;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLanguageId(int languageId) {
            this.languageId = languageId;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
