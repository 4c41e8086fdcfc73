// Stand-in for Google datatransport's CctTransportBackend: its read timeout, its encoder and the request/response records of one upload.
package v4;

import encoder.EncoderRegistry;

import java.net.URL;

import jsonencoder.JsonEncoder;
import logs.LogRequest;

/**
 * This stub keeps only a read timeout and an encoder and sends nothing, unlike the real backend,
 * which uploads requests over HTTP.
 */
public final class CctBackend {
    public final int readTimeout;
    public final EncoderRegistry dataEncoder;

    public CctBackend(int readTimeout) {
        this.readTimeout = readTimeout;
        this.dataEncoder = new JsonEncoder();
    }

    public static final class HttpRequest {
        public final URL url;
        public final LogRequest requestBody;
        public final String apiKey;

        public HttpRequest(URL url, LogRequest requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
