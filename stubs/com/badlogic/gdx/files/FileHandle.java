// Stand-in for the engine's FileHandle (written from this game's callers).
package com.badlogic.gdx.files;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * An internal file: read from the game's assets on the classpath, path as given
 * (e.g. "maps/World 1/1.lvl"). Reading a missing file fails.
 */
public class FileHandle {
    private final String path;

    /** engine-internal: made by the backend's files */
    public FileHandle(String path) {
        this.path = path;
    }

    public boolean exists() {
        return FileHandle.class.getClassLoader().getResource(path) != null;
    }

    public byte[] readBytes() {
        InputStream input = FileHandle.class.getClassLoader().getResourceAsStream(path);
        if (input == null) {
            // Plain RuntimeException here; libGDX throws GdxRuntimeException with this message.
            throw new RuntimeException("File not found: " + path + " (Internal)");
        }
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            return output.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + path + " (Internal)", e);
        } finally {
            try {
                input.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** readString in the given charset */
    public String readString(String charset) {
        try {
            return new String(readBytes(), charset);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Error reading file: " + path + " (Internal)", e);
        }
    }

    /** engine-internal: the file of this name in the same folder */
    public FileHandle sibling(String name) {
        // There is no root check here; libGDX throws when asked for the sibling of the root.
        int slash = path.lastIndexOf('/');
        return new FileHandle(slash < 0 ? name : path.substring(0, slash + 1) + name);
    }

    @Override
    public String toString() {
        return path;
    }
}
