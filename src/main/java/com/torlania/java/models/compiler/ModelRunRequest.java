package com.torlania.java.models.compiler;

/** Code sent to the server to run: the compiler's language name and version, the code and its input. */
public class ModelRunRequest {

    private final String language;
    private final String version;
    private final String code;
    private final String stdin;

    public ModelRunRequest(String language, String version, String code, String stdin) {
        this.language = language;
        this.version = version;
        this.code = code;
        this.stdin = stdin;
    }
}
