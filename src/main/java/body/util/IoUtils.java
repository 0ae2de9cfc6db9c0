/*
 * Static helpers for streams. The one here closes a resource where a failed close must not abort
 * the caller.
 */
package body.util;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {

    /**
     * Closes the given closeable, ignoring a null argument and any IOException from close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
