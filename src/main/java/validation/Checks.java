package validation;

import java.util.Arrays;

public class Checks {
    public static void checkNotNullWithMessage(Object obj, String name) {
        if (obj == null) {
            String msg = name + " must not be null";
            NullPointerException npe = new NullPointerException(msg);
            Checks.sanitizeStackTrace(npe);
            throw npe;
        }
    }

    public static void checkNotNullParameter(Object obj, String paramName) {
        if (obj == null) {
            // A new Throwable's frame 0 is this method, so frame 1 is the method whose parameter is
            // null, on the JVM and on Android alike. Calling this through another helper shifts
            // that frame.
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            NullPointerException npe = new NullPointerException("Parameter specified as non-null is null: " +
                    "method " + caller.getClassName() + "." +
                    caller.getMethodName() + ", parameter " + paramName);
            Checks.sanitizeStackTrace(npe);
            throw npe;
        }
    }

    public static void requireNotNull(Object obj) {
        if (obj == null) {
            NullPointerException npe = new NullPointerException();
            Checks.sanitizeStackTrace(npe);
            throw npe;
        }
    }

    // Drops every frame up to and including the last one inside this class
    public static <T extends Throwable> T sanitizeStackTrace(T throwable) {
        String name = Checks.class.getName();
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int size = stackTrace.length;

        int lastIntrinsic = -1;
        for (int i = 0; i < size; i++) {
            if (name.equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }

        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, size));
        return throwable;
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe: two nulls are equal, and null never equals a non-null value.
        return first == null ? second == null : first.equals(second);
    }
}
