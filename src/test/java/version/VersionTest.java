/*
 * Pins Version's rules. Each of the three components must fit in one byte, and ordering compares
 * major, then minor, then patch. Equality and the hash follow the packed code.
 */
package version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionTest {

    @Test
    public void rejectsComponentsOutsideOneByte() {
        // 66592 is (1 << 16) + (4 << 8) + 32, which is DEFAULT's 1.4.32 packed one byte per
        // component.
        assertEquals(66592, Version.DEFAULT.code);
        // 255 is the largest accepted component.
        new Version(255, 0, 0);
        IllegalArgumentException e =
                assertThrows(IllegalArgumentException.class, () -> new Version(1, 256, 0));
        assertEquals("Version components are out of range: 1.256.0", e.getMessage());
        // Negative components are rejected too.
        assertThrows(IllegalArgumentException.class, () -> new Version(0, 0, -1));
    }

    @Test
    public void ordersByMajorThenMinorThenPatch() {
        // Minor decides here, so patch 32 against 0 does not matter.
        assertTrue(new Version(1, 4, 32).compareTo(new Version(1, 5, 0)) < 0);
        assertTrue(new Version(2, 0, 0).compareTo(new Version(1, 255, 255)) > 0);
        assertEquals(0, new Version(1, 4, 32).compareTo(Version.DEFAULT));
    }

    @Test
    public void equalsAndHashFollowTheCode() {
        assertEquals(Version.DEFAULT, new Version(1, 4, 32));
        assertEquals(Version.DEFAULT.hashCode(), new Version(1, 4, 32).hashCode());
        assertNotEquals(Version.DEFAULT, new Version(1, 4, 33));
        // A string with the same text is not equal.
        assertNotEquals(Version.DEFAULT, "1.4.32");
        assertEquals("1.4.32", Version.DEFAULT.toString());
    }
}
