/*
 * Pins the exact null-check messages of Checks and of Version.compareTo. It also checks that
 * Checks' own frames are removed from the stack traces of its exceptions, and how Checks.areEqual
 * handles null.
 */
package validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import version.Version;

public class ChecksTest {

    @Test
    public void messagesNameTheValueAndTheMethod() {
        NullPointerException named = assertThrows(NullPointerException.class,
                () -> Checks.checkNotNullWithMessage(null, "source"));
        // The message is the given name followed by " must not be null".
        assertEquals("source must not be null", named.getMessage());

        NullPointerException parameter = assertThrows(NullPointerException.class,
                () -> Version.DEFAULT.compareTo(null));
        // This message names the class, the method and the parameter.
        assertEquals("Parameter specified as non-null is null: method version.Version.compareTo,"
                + " parameter other", parameter.getMessage());
    }

    @Test
    public void stackTraceStartsAtTheCaller() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> Checks.requireNotNull(null));
        for (StackTraceElement frame : e.getStackTrace()) {
            // No frame of Checks may remain, so the trace starts where the check was called.
            assertFalse(frame.getClassName().equals(Checks.class.getName()));
        }
        // The top frame is the lambda, which is compiled into ChecksTest, so its class name starts
        // with ChecksTest's name.
        assertTrue(e.getStackTrace()[0].getClassName().startsWith(ChecksTest.class.getName()));
        // A non-null value passes without throwing.
        Checks.requireNotNull("value");
    }

    @Test
    public void areEqualIsNullSafe() {
        assertTrue(Checks.areEqual(null, null));
        assertFalse(Checks.areEqual(null, "a"));
        assertFalse(Checks.areEqual("a", null));
        // new String gives a separate instance, so this shows equality by equals, not by identity.
        assertTrue(Checks.areEqual("a", new String("a")));
    }
}
