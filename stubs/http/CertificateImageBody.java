// Stands in for OkHttp's ResponseBody under the name the code uses for raw (file and image)
// response bodies: it hands on the body Retrofit received.
package http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class CertificateImageBody extends ResponseBody {

    /** Converts raw response bodies to CertificateImageBody (add it before the Gson converter). */
    public static final Converter.Factory FACTORY = new Converter.Factory() {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(@NonNull Type type, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
            return type == CertificateImageBody.class ? CertificateImageBody::new : null;
        }
    };

    private final ResponseBody body;

    public CertificateImageBody(ResponseBody body) {
        this.body = body;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @NonNull
    @Override
    public BufferedSource source() {
        return body.source();
    }
}
