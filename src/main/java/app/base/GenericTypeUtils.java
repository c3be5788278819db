package app.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates a screen's presenter from a type argument of its generic superclass.
 */
public class GenericTypeUtils {

    /**
     * Returns a new instance of type argument {@code index} of the first parameterized superclass
     * of {@code obj}, or null when the class is raw, the argument is not a concrete class, or it
     * can't be created.
     */
    public static Object newInstance(Object obj, int index) {
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (index >= args.length || !(args[index] instanceof Class))
                    return null;
                try {
                    return ((Class<?>) args[index]).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
