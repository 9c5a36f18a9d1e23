// Stand-in for the engine's JSON reader (written from this game's callers).
package com.badlogic.gdx.utils;

/** Parses JSON text (the game's data files and its own output) into a tree of values. */
public class JsonReader {
    private String text;
    private int pos;

    public JsonReader() {
    }

    public JsonValue parse(String json) {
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
                String name = readQuoted();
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
        if (c == '"') {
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
        JsonValue value = new JsonValue(JsonValue.Kind.NUMBER);
        try {
            value.numberValue = Double.parseDouble(token);
        } catch (NumberFormatException ex) {
            throw error("Unexpected \"" + token + "\"");
        }
        value.integral = token.indexOf('.') < 0 && token.indexOf('e') < 0 && token.indexOf('E') < 0;
        return value;
    }

    private String readQuoted() {
        if (pos >= text.length() || text.charAt(pos) != '"') {
            throw error("Expected '\"'");
        }
        pos++;
        StringBuilder buffer = new StringBuilder();
        while (true) {
            if (pos >= text.length()) {
                throw error("Unclosed string");
            }
            char c = text.charAt(pos++);
            if (c == '"') {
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

    /** an unquoted value (number, true, false, null): up to a structural character or a blank */
    private String readBare() {
        int start = pos;
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == ',' || c == ':' || c == '{' || c == '}' || c == '[' || c == ']' || Character.isWhitespace(c)) {
                break;
            }
            pos++;
        }
        String token = text.substring(start, pos);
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
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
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
