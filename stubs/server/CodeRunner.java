// Part of the backend stand-in (see StubServer): the playground's run call. Code of a language that has a
// served interpreter is run for real with the input sent; any other language is answered as not runnable.
package server;

import com.google.gson.JsonObject;

import org.jruby.embed.EvalFailedException;
import org.jruby.embed.LocalContextScope;
import org.jruby.embed.LocalVariableBehavior;
import org.jruby.embed.ParseFailedException;
import org.jruby.embed.ScriptingContainer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

final class CodeRunner {

    private CodeRunner() {
    }

    /** Request {language (the compiler's name, e.g. "ruby"), code, stdin} → {message, output, error} or reason. */
    static StubServer.Reply run(StubServer.Request r) {
        String language = r.str("language");
        String code = r.str("code");
        if (code == null || code.trim().isEmpty()) {
            return StubServer.Reply.json(400, StubServer.Reply.fail("UNSUCCESS", "No code to run"));
        }
        if (!"ruby".equalsIgnoreCase(language)) {
            return StubServer.Reply.ok(StubServer.Reply.fail("UNSUCCESS", language + " code can't be run here"));
        }
        String stdin = r.str("stdin");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        ScriptingContainer ruby = new ScriptingContainer(LocalContextScope.SINGLETHREAD, LocalVariableBehavior.TRANSIENT);
        try {
            ruby.setNativeEnabled(false);
            ruby.setInput(new ByteArrayInputStream((stdin == null ? "" : stdin).getBytes(StandardCharsets.UTF_8)));
            ruby.setOutput(new PrintStream(out, true, StandardCharsets.UTF_8));
            ruby.setError(new PrintStream(err, true, StandardCharsets.UTF_8));
            ruby.runScriptlet(code);
        } catch (EvalFailedException | ParseFailedException e) {
            err.writeBytes(String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } finally {
            ruby.terminate();
        }
        JsonObject o = StubServer.Reply.success("Ran " + language);
        o.addProperty("output", out.toString(StandardCharsets.UTF_8));
        o.addProperty("error", err.toString(StandardCharsets.UTF_8));
        return StubServer.Reply.ok(o);
    }
}
