package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Equality, hash codes and text built from the instance fields of an object, those of its
 * superclasses included.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /**
     * The instance fields of the class and its superclasses, made readable; fields that their
     * module does not open (those of java.lang.String, for one) are left out.
     */
    private static Field[] instanceFields(Class type) {
        List fields = new ArrayList();
        for (Class c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Field[] declared = c.getDeclaredFields();
            for (int i = 0; i < declared.length; i++) {
                Field field = declared[i];
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && field.trySetAccessible()) {
                    fields.add(field);
                }
            }
        }
        return (Field[]) fields.toArray(new Field[fields.size()]);
    }

    private static Object valueOf(Field field, Object obj) {
        try {
            return field.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    /**
     * The values of the instance fields, in the order the fields are declared.
     */
    public static Object[] getFieldValues(Object obj) {
        Field[] fields = instanceFields(obj.getClass());
        Object[] values = new Object[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = valueOf(fields[i], obj);
        }
        return values;
    }

    /**
     * True when other is of the same class and every instance field holds an equal value.
     */
    public static boolean reflectionEquals(Object obj, Object other) {
        if (obj == other) {
            return true;
        }
        if (obj == null || other == null || obj.getClass() != other.getClass()) {
            return false;
        }
        return Arrays.deepEquals(getFieldValues(obj), getFieldValues(other));
    }

    public static int reflectionHashCode(Object obj) {
        return Arrays.deepHashCode(getFieldValues(obj));
    }

    /**
     * The class name with each field and its value, for example "Pair[x=1,y=2]".
     */
    public static String reflectionToString(Object obj) {
        Field[] fields = instanceFields(obj.getClass());
        StringBuffer buffer = new StringBuffer();
        buffer.append(obj.getClass().getName()).append("[");
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                buffer.append(",");
            }
            Object value = valueOf(fields[i], obj);
            buffer.append(fields[i].getName()).append("=");
            buffer.append(value instanceof Object[] ? Arrays.deepToString((Object[]) value) : String.valueOf(value));
        }
        return buffer.append("]").toString();
    }
}
