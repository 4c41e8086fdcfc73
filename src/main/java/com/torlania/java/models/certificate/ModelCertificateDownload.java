/*
 * Reply with two certificate links: one to the image and one to the PDF.
 */
package com.torlania.java.models.certificate;

public class ModelCertificateDownload {

    private String certimagelink;
    private String certpdflink;

    public String getCertimagelink() {
        return certimagelink;
    }

    public String getCertpdflink() {
        return certpdflink;
    }
}
