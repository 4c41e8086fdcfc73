package com.torlania.java.models.compiler;

import com.torlania.java.models.BaseResponse;

/** What a run printed: its output and its errors. */
public class ModelRunResponse extends BaseResponse {

    private String output;
    private String error;

    public String getOutput() {
        return output;
    }

    public String getError() {
        return error;
    }
}
