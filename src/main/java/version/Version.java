/*
 * Immutable three-part version whose components, each 0 to 255, pack into one int code that
 * ordering, equality and hashing all compare.
 */
package version;

import validation.Checks;

public final class Version implements Comparable {
    public static final Version DEFAULT = new Version(1, 4, 32);
    public final int code;
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        if (major < 0 || 255 < major || minor < 0 || 255 < minor || patch < 0 || 255 < patch) {
            throw new IllegalArgumentException(("Version components are out of range: " + major + '.' + minor + '.' + patch).toString());
        }
        // Each component gets its own byte: 1.4.32 gives 65536 + 1024 + 32 = 66592.
        this.code = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public int compareTo(Object obj) {
        Version version = (Version) obj;
        Checks.checkNotNullParameter(version, "other");
        // Codes lie between 0 and 16777215, so the difference cannot overflow and its sign orders
        // versions by major, then minor, then patch.
        return this.code - version.code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Version version = obj instanceof Version ? (Version) obj : null;
        return version != null && this.code == version.code;
    }

    @Override
    public int hashCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
