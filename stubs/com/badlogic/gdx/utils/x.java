// Stand-in for the engine's JSON reader (written from this game's callers).
package com.badlogic.gdx.utils;

/**
 * Parses JSON text into a tree of values. Like the engine's reader it is lenient: names and
 * strings may be unquoted, commas may be left out or trail, and comments are skipped.
 */
public class x {
    private String text;
    private int pos;

    public x() {
    }

    /** parse */
    public JsonValue a(String json) {
        text = json;
        pos = 0;
        skipBlank();
        JsonValue root = readValue();
        skipBlank();
        if (pos < text.length()) {
            throw error("Unexpected text after the root value");
        }
        text = null;
        return root;
    }

    private JsonValue readValue() {
        if (pos >= text.length()) {
            throw error("Unexpected end of JSON");
        }
        char c = text.charAt(pos);
        if (c == '{') {
            pos++;
            JsonValue object = new JsonValue(JsonValue.Kind.OBJECT);
            while (true) {
                skipSeparators();
                if (pos >= text.length()) {
                    throw error("Unclosed object");
                }
                if (text.charAt(pos) == '}') {
                    pos++;
                    return object;
                }
                String name = text.charAt(pos) == '"' || text.charAt(pos) == '\'' ? readQuoted() : readBare();
                skipBlank();
                if (pos >= text.length() || text.charAt(pos) != ':') {
                    throw error("Expected ':' after name \"" + name + "\"");
                }
                pos++;
                skipBlank();
                JsonValue child = readValue();
                child.name = name;
                object.children.add(child);
            }
        }
        if (c == '[') {
            pos++;
            JsonValue array = new JsonValue(JsonValue.Kind.ARRAY);
            while (true) {
                skipSeparators();
                if (pos >= text.length()) {
                    throw error("Unclosed array");
                }
                if (text.charAt(pos) == ']') {
                    pos++;
                    return array;
                }
                array.children.add(readValue());
            }
        }
        if (c == '"' || c == '\'') {
            JsonValue string = new JsonValue(JsonValue.Kind.STRING);
            string.stringValue = readQuoted();
            return string;
        }
        String token = readBare();
        if (token.equals("null")) {
            return new JsonValue(JsonValue.Kind.NULL);
        }
        if (token.equals("true") || token.equals("false")) {
            JsonValue bool = new JsonValue(JsonValue.Kind.BOOLEAN);
            bool.booleanValue = token.equals("true");
            return bool;
        }
        try {
            double number = Double.parseDouble(token);
            JsonValue value = new JsonValue(JsonValue.Kind.NUMBER);
            value.numberValue = number;
            value.integral = token.indexOf('.') < 0 && token.indexOf('e') < 0 && token.indexOf('E') < 0;
            return value;
        } catch (NumberFormatException ex) {
            JsonValue string = new JsonValue(JsonValue.Kind.STRING);
            string.stringValue = token;
            return string;
        }
    }

    private String readQuoted() {
        char quote = text.charAt(pos++);
        StringBuilder buffer = new StringBuilder();
        while (true) {
            if (pos >= text.length()) {
                throw error("Unclosed string");
            }
            char c = text.charAt(pos++);
            if (c == quote) {
                return buffer.toString();
            }
            if (c == '\\') {
                if (pos >= text.length()) {
                    throw error("Unclosed string");
                }
                char e = text.charAt(pos++);
                switch (e) {
                    case 'n': buffer.append('\n'); break;
                    case 'r': buffer.append('\r'); break;
                    case 't': buffer.append('\t'); break;
                    case 'b': buffer.append('\b'); break;
                    case 'f': buffer.append('\f'); break;
                    case 'u':
                        buffer.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        pos += 4;
                        break;
                    default: buffer.append(e);
                }
            } else {
                buffer.append(c);
            }
        }
    }

    /** an unquoted name or value: up to a structural character, a line end or a comment */
    private String readBare() {
        int start = pos;
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == ',' || c == ':' || c == '{' || c == '}' || c == '[' || c == ']' || c == '\n' || c == '\r'
                    || (c == '/' && pos + 1 < text.length() && (text.charAt(pos + 1) == '/' || text.charAt(pos + 1) == '*'))) {
                break;
            }
            pos++;
        }
        String token = text.substring(start, pos).trim();
        if (token.isEmpty()) {
            throw error("Unexpected character");
        }
        return token;
    }

    private void skipSeparators() {
        while (true) {
            skipBlank();
            if (pos < text.length() && text.charAt(pos) == ',') {
                pos++;
            } else {
                return;
            }
        }
    }

    private void skipBlank() {
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (Character.isWhitespace(c)) {
                pos++;
            } else if (c == '/' && pos + 1 < text.length() && text.charAt(pos + 1) == '/') {
                while (pos < text.length() && text.charAt(pos) != '\n') {
                    pos++;
                }
            } else if (c == '/' && pos + 1 < text.length() && text.charAt(pos + 1) == '*') {
                int end = text.indexOf("*/", pos + 2);
                pos = end < 0 ? text.length() : end + 2;
            } else {
                return;
            }
        }
    }

    private RuntimeException error(String message) {
        int line = 1;
        for (int i = 0; i < Math.min(pos, text.length()); i++) {
            if (text.charAt(i) == '\n') {
                line++;
            }
        }
        return new RuntimeException("Error parsing JSON on line " + line + ": " + message);
    }
}
