// Stand-in for protobuf's MessageLite as the pools serialise it: size, write to a CodedOutputStream, error text.
package proto;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public interface ProtoMessage {
    int getSerializedSize();

    void writeTo(CodedOutputStream output) throws IOException;

    default String errorMessage(String target) {
        return "Serializing " + getClass().getName() + " to a " + target + " threw an IOException (should never happen).";
    }
}
