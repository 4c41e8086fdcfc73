// Stand-in for Firebase encoders' JSON data encoder: writes a value as JSON to a writer.
package jsonencoder;

import com.google.firebase.encoders.EncodingException;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import encoder.EncoderRegistry;

import java.io.IOException;
import java.io.Writer;

public final class JsonEncoder implements EncoderRegistry {
    private final Gson gson = new Gson();

    public void encode(Object value, Writer writer) throws IOException, EncodingException {
        try {
            gson.toJson(value, writer);
        } catch (JsonIOException e) {
            throw new EncodingException(e.getMessage());
        }
        writer.flush();
    }
}
