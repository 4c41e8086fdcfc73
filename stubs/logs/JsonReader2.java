// Stand-in for Google datatransport's LogResponse.fromJson: reads the upload answer.
package logs;

import com.google.gson.Gson;

import java.io.Reader;

public final class JsonReader2 {
    private JsonReader2() {
    }

    public static Object read(Reader reader) {
        LogResponse response = new Gson().fromJson(reader, LogResponse.class);
        return response == null ? new LogResponse() : response;
    }
}
