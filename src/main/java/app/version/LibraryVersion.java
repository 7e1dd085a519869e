/*
 * Immutable value that pairs a library name with its version string. Both are rejected when null
 * at construction, so equals, hashCode and toString dereference them without checks, and two
 * instances are equal exactly when both strings match.
 */
package app.version;

public final class LibraryVersion {

    /** The name of the library. */
    public final String libraryName;

    /** The version of the library. */
    public final String version;

    /**
     * Name is checked before version, so when both are null the exception message names
     * libraryName.
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return (this.libraryName.equals(that.libraryName)) && (this.version.equals(that.version));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash in turn. It uses the same two fields
        // as equals, which keeps the two methods consistent.
        int h = 1;
        h *= 1000003;
        h ^= libraryName.hashCode();
        h *= 1000003;
        h ^= version.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "LibraryVersion{"
                + "libraryName=" + libraryName + ", "
                + "version=" + version
                + "}";
    }
}
