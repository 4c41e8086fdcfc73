/*
 * For each language key, builds the same five highlight rules, which differ only in the keyword
 * list and the comment opener. Each rule pairs a regex with a colour resource for light mode and
 * one for dark mode.
 */
package codeeditor;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Highlight rules per language name. Rule 0 matches one line each (the error line gets its
 * background); the others colour keywords, numbers, strings and comments, later rules over earlier.
 */
public class LanguageRegistry {

    /**
     * Lookups are exact and case-sensitive ("Ruby", "Python", "JavaScript", "Swift"); any other
     * name gets null from the map.
     */
    public final Map<String, HighlightRule[]> languages = new HashMap<>();

    public LanguageRegistry() {
        // Ruby's comment opener is a # not followed by {, so the "#{" of string interpolation does
        // not start a comment. The ? in "defined\\?" is escaped because it is a regex operator.
        languages.put("Ruby", rules("alias|and|begin|break|case|class|def|defined\\?|do|else|elsif|end|ensure|false|for|if|in|module|next|nil|not|or|puts|redo|require|rescue|retry|return|self|super|then|true|undef|unless|until|when|while|yield", "#(?!\\{)"));
        languages.put("Python", rules("and|as|assert|break|class|continue|def|del|elif|else|except|False|finally|for|from|global|if|import|in|is|lambda|None|nonlocal|not|or|pass|print|raise|return|True|try|while|with|yield", "#"));
        languages.put("JavaScript", rules("break|case|catch|class|const|continue|default|do|else|export|extends|false|finally|for|function|if|import|in|instanceof|let|new|null|return|switch|this|throw|true|try|typeof|undefined|var|while", "//"));
        languages.put("Swift", rules("as|break|case|class|continue|default|else|enum|extension|false|for|func|guard|if|import|in|init|let|nil|print|protocol|return|self|struct|switch|true|var|while", "//"));
    }

    /**
     * keywords is spliced into an alternation between word boundaries, so it must be valid regex;
     * for example, "in" matches in "x in y" but not inside "index". Numbers match "3" or "3.14",
     * and strings are single- or double-quoted with backslash escapes and never span a line. The
     * comment rule colours everything from the opener to the end of its line.
     */
    private static HighlightRule[] rules(String keywords, String commentStart) {
        return new HighlightRule[] {
                new HighlightRule(Pattern.compile("^.*$", Pattern.MULTILINE), R.color.code_error_line, R.color.code_error_line_dark),
                new HighlightRule(Pattern.compile("\\b(" + keywords + ")\\b"), R.color.code_keyword, R.color.code_keyword_dark),
                new HighlightRule(Pattern.compile("\\b\\d+(\\.\\d+)?\\b"), R.color.code_number, R.color.code_number_dark),
                new HighlightRule(Pattern.compile("\"(\\\\.|[^\"\\\\\\n])*\"|'(\\\\.|[^'\\\\\\n])*'"), R.color.code_string, R.color.code_string_dark),
                new HighlightRule(Pattern.compile(commentStart + ".*$", Pattern.MULTILINE), R.color.code_comment, R.color.code_comment_dark)
        };
    }
}
