// Stand-in for the engine's JSON serializer (written from this game's callers).
package com.badlogic.gdx.utils;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import com.badlogic.gdx.utils.JsonWriter.OutputType;

/**
 * Reads JSON into the game's own classes and writes them back, through their fields
 * (non-static, non-transient). The element type of Array fields and the value type of ObjectMap fields
 * come from the fields' generic types.
 */
public class Json {
    /** output type */
    public OutputType outputType = OutputType.json;
    /** when writing, leave out fields that still hold a new instance's value */
    public boolean usePrototypes = true;
    /** when reading, skip JSON names with no field instead of failing */
    public boolean ignoreUnknownFields;

    public Json() {
    }

    public <T> T readValue(Class<T> type, Class elementType, JsonValue jsonData) {
        return type.cast(convert(type, read(type, elementType, jsonData)));
    }

    /** reads the file's text as UTF-8 */
    public <T> T fromJson(Class<T> type, com.badlogic.gdx.files.FileHandle file) {
        return readValue(type, null, new JsonReader().parse(file.readString("UTF-8")));
    }

    public void toJson(Object object, Class knownType, Writer writer) {
        try {
            writer.write(write(object));
            writer.flush();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    // ---- reading

    private Object read(Type type, Type elementType, JsonValue json) {
        if (json == null || json.kind == JsonValue.Kind.NULL) {
            return null;
        }
        Class<?> raw = rawClass(type);
        if (json.kind == JsonValue.Kind.OBJECT) {
            if (raw == null || raw == Object.class) {
                throw new RuntimeException("No type to read a JSON object into" + at(json));
            }
            if (ObjectMap.class.isAssignableFrom(raw)) {
                @SuppressWarnings("unchecked")
                ObjectMap<Object, Object> map = (ObjectMap<Object, Object>) newInstance(raw);
                for (JsonValue child : json.children) {
                    map.put(child.name, read(elementType, null, child));
                }
                return map;
            }
            Object object = newInstance(raw);
            for (JsonValue child : json.children) {
                Field field = findField(raw, child.name);
                if (field == null) {
                    if (ignoreUnknownFields) {
                        continue;
                    }
                    throw new RuntimeException("Field not found: " + child.name + " (" + raw.getName() + ")");
                }
                Object value = read(field.getGenericType(), elementOf(field.getGenericType()), child);
                if (value == null && field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    field.set(object, convert(field.getType(), value));
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException("Error accessing field: " + field.getName(), ex);
                }
            }
            return object;
        }
        if (json.kind == JsonValue.Kind.ARRAY) {
            if (raw != null && raw.isArray()) {
                Class<?> component = raw.getComponentType();
                Object array = java.lang.reflect.Array.newInstance(component, json.children.size());
                for (int i = 0; i < json.children.size(); i++) {
                    Object value = read(component, null, json.children.get(i));
                    if (value != null || !component.isPrimitive()) {
                        java.lang.reflect.Array.set(array, i, convert(component, value));
                    }
                }
                return array;
            }
            if (raw == null || raw == Object.class || Array.class.isAssignableFrom(raw)) {
                @SuppressWarnings("unchecked")
                Array<Object> list = (Array<Object>) (raw == null || raw == Object.class ? new Array<Object>() : newInstance(raw));
                for (JsonValue child : json.children) {
                    list.add(convert(rawClass(elementType), read(elementType, elementOf(elementType), child)));
                }
                return list;
            }
            throw new RuntimeException("Unable to read a JSON array into " + raw.getName() + at(json));
        }
        Object value;
        switch (json.kind) {
            case STRING:
                value = json.stringValue;
                break;
            case BOOLEAN:
                value = json.booleanValue;
                break;
            default:
                value = json.integral && raw != float.class && raw != Float.class
                        ? (Object) (long) json.numberValue : (Object) (float) json.numberValue;
        }
        return convert(raw, value);
    }

    /** a plain value (string, number, boolean) as the given type (the game's fields: int, float, long, String, boolean) */
    private static Object convert(Class<?> type, Object value) {
        if (type == null || value == null || type.isInstance(value) && !(value instanceof Number)) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == float.class || type == Float.class) return number.floatValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
        }
        if (type.isInstance(value)) {
            return value;
        }
        throw new RuntimeException("Unable to convert " + value + " to " + type.getName());
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                    return null;
                }
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ex) {
                // look in the superclass
            }
        }
        return null;
    }

    /** the element type of an Array (its one type argument) or the value type of an ObjectMap (its second) */
    private static Type elementOf(Type type) {
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
        return arguments[arguments.length - 1];
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return null;
    }

    private static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception ex) {
            throw new RuntimeException("Class cannot be created (missing no-arg constructor): " + type.getName(), ex);
        }
    }

    private static String at(JsonValue json) {
        return json.name == null ? "" : " (at \"" + json.name + "\")";
    }

    // ---- writing

    private String write(Object object) {
        StringBuilder buffer = new StringBuilder(256);
        writeValue(object, buffer);
        return buffer.toString();
    }

    private void writeValue(Object value, StringBuilder buffer) {
        if (value == null) {
            buffer.append("null");
        } else if (value instanceof String) {
            buffer.append(JsonValue.quote(value.toString()));
        } else if (value instanceof Number || value instanceof Boolean) {
            buffer.append(value);
        } else if (value instanceof Array) {
            Array<?> list = (Array<?>) value;
            buffer.append('[');
            for (int i = 0; i < list.size; i++) {
                if (i > 0) buffer.append(',');
                writeValue(list.get(i), buffer);
            }
            buffer.append(']');
        } else if (value.getClass().isArray()) {
            buffer.append('[');
            for (int i = 0, n = java.lang.reflect.Array.getLength(value); i < n; i++) {
                if (i > 0) buffer.append(',');
                writeValue(java.lang.reflect.Array.get(value, i), buffer);
            }
            buffer.append(']');
        } else if (value instanceof ObjectMap) {
            buffer.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> entry : ((ObjectMap<?, ?>) value).map.entrySet()) {
                if (!first) buffer.append(',');
                first = false;
                buffer.append(JsonValue.quote(String.valueOf(entry.getKey()))).append(':');
                writeValue(entry.getValue(), buffer);
            }
            buffer.append('}');
        } else {
            writeFields(value, buffer);
        }
    }

    private void writeFields(Object object, StringBuilder buffer) {
        Object prototype = null;
        if (usePrototypes) {
            try {
                prototype = newInstance(object.getClass());
            } catch (RuntimeException ex) {
                prototype = null;
            }
        }
        ArrayList<Field> fields = new ArrayList<Field>();
        ArrayList<Class<?>> chain = new ArrayList<Class<?>>();
        for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            chain.add(0, type);
        }
        for (Class<?> type : chain) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        buffer.append('{');
        boolean first = true;
        for (Field field : fields) {
            Object value;
            try {
                value = field.get(object);
                if (prototype != null && equal(value, field.get(prototype))) {
                    continue;
                }
            } catch (IllegalAccessException ex) {
                throw new RuntimeException("Error accessing field: " + field.getName(), ex);
            }
            if (!first) buffer.append(',');
            first = false;
            buffer.append(JsonValue.quote(field.getName())).append(':');
            writeValue(value, buffer);
        }
        buffer.append('}');
    }

    private static boolean equal(Object a, Object b) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        if (a instanceof Number || a instanceof Boolean || a instanceof String || a instanceof Enum) {
            return a.equals(b);
        }
        return false;
    }
}
