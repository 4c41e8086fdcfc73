/*
 * Maps a language name to a LanguageModel built from fixed arguments, or to null for any other
 * name.
 */
package app.languages;

import course.compiler.LanguageModel;

/**
 * Playground defaults of a language by its name: the compiler's name and version for it, the
 * file extension, and the example program the editor starts with. Unknown languages have none.
 */
public class LanguageDefaults {

    public final LanguageModel languageModel;

    public LanguageDefaults(String language) {
        // A null name is handled here, since a switch on a null String throws
        // NullPointerException.
        languageModel = language == null ? null : forLanguage(language);
    }

    private static LanguageModel forLanguage(String language) {
        // The match is exact and case-sensitive: "Ruby" matches, but "ruby" or " Ruby" falls to
        // default.
        switch (language) {
            case "Ruby":
                return new LanguageModel("Ruby", "ruby", "3", "ruby", "rb",
                        "puts \"Hello, World!\"\n");
            case "Python":
                return new LanguageModel("Python", "python3", "3", "python", "py",
                        "print(\"Hello, World!\")\n");
            case "Java":
                return new LanguageModel("Java", "java", "17", "java", "java",
                        "public class Main {\n    public static void main(String[] args) {\n        System.out.println(\"Hello, World!\");\n    }\n}\n");
            case "Swift":
                return new LanguageModel("Swift", "swift", "5", "swift", "swift",
                        "print(\"Hello, World!\")\n");
            case "JavaScript":
                return new LanguageModel("JavaScript", "javascript", "ES6", "javascript", "js",
                        "document.write(\"Hello, World!\");\n");
            // Both spellings are accepted, and the name is passed on as given, so "Html" builds a
            // model named "Html" rather than "HTML".
            case "Html":
            case "HTML":
                return new LanguageModel(language, "html", "5", "html", "html",
                        "<!DOCTYPE html>\n<html>\n<body>\n<h1>Hello, World!</h1>\n</body>\n</html>\n");
            case "CSS":
                return new LanguageModel("CSS", "css", "3", "css", "css",
                        "body {\n    background-color: #f0f0f0;\n}\n");
            // Callers must null-check languageModel for any unlisted language.
            default:
                return null;
        }
    }
}
