/*
 * Certificate status reply: a reason and a list of entries, each holding PDF and image links;
 * getData() returns null until the list is set.
 */
package com.torlania.java.models.certificate;

import java.util.List;

public class ModelCertificateStatus {

    private String reason;
    private List<Data> data;

    public String getReason() {
        return reason;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String certPDFLink;
        private String certImgLink;

        public String getCertPDFLink() {
            return certPDFLink;
        }

        public String getCertImgLink() {
            return certImgLink;
        }
    }
}
