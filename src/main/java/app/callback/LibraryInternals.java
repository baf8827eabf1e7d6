package app.callback;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Calls into library internals for the branches of the merged dispatcher classes (CallbackRunner,
 * ActionFunction0/1, SwitchComparator ...) that are copies of a library's own private lambdas.
 * R8 gave those lambdas short names ("a", "g", ...) that the published artifacts do not have, and
 * some live in classes that are package-private or Kotlin-internal. The app never runs these
 * branches; when one is run, the named method is looked up on the library class on the class path
 * and called if it exists with matching arguments, otherwise nothing happens and null comes back.
 */
public final class LibraryInternals {

    private LibraryInternals() {
    }

    /**
     * Calls {@code method} of class {@code owner}: static when {@code receiver} is null, else on
     * {@code receiver}; for a Kotlin object the INSTANCE is used as receiver.
     */
    public static Object call(String owner, String method, Object receiver, Object... args) {
        try {
            Class<?> cls = Class.forName(owner);
            for (Method m : cls.getDeclaredMethods()) {
                if (!m.getName().equals(method) || m.getParameterTypes().length != args.length) {
                    continue;
                }
                if (!accepts(m.getParameterTypes(), args)) {
                    continue;
                }
                m.setAccessible(true);
                Object target = receiver;
                if (target == null && !Modifier.isStatic(m.getModifiers())) {
                    try {
                        target = cls.getField("INSTANCE").get(null);
                    } catch (NoSuchFieldException e) {
                        continue;
                    }
                }
                return m.invoke(target, args);
            }
        } catch (Throwable ignored) {
            // the library on the class path has no such internal; nothing to do
        }
        return null;
    }

    /** Same as {@link #call} on the receiver's own class. */
    public static Object callOn(Object receiver, String method, Object... args) {
        if (receiver == null) return null;
        return call(receiver.getClass().getName(), method, receiver, args);
    }

    /** {@link #call} for a comparator branch: the int result, 0 when nothing was called. */
    public static int compare(String owner, String method, Object a, Object b) {
        Object r = call(owner, method, null, a, b);
        return r instanceof Integer ? (Integer) r : 0;
    }

    /** Value of static field {@code name} of class {@code owner}, or {@code fallback}. */
    public static Object staticField(String owner, String name, Object fallback) {
        try {
            java.lang.reflect.Field f = Class.forName(owner).getDeclaredField(name);
            f.setAccessible(true);
            Object v = f.get(null);
            return v != null ? v : fallback;
        } catch (Throwable ignored) {
            return fallback;
        }
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            Object a = args[i];
            if (a == null) {
                if (types[i].isPrimitive()) return false;
                continue;
            }
            Class<?> t = types[i];
            if (t.isPrimitive()) {
                if (t == int.class) t = Integer.class;
                else if (t == long.class) t = Long.class;
                else if (t == boolean.class) t = Boolean.class;
                else if (t == float.class) t = Float.class;
                else if (t == double.class) t = Double.class;
                else if (t == short.class) t = Short.class;
                else if (t == byte.class) t = Byte.class;
                else if (t == char.class) t = Character.class;
            }
            if (!t.isInstance(a)) return false;
        }
        return true;
    }
}
