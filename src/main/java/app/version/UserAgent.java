package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgent {

    /**
     * Joins entries as name/version separated by single spaces, with no trailing space, in the
     * set's iteration order. An empty set gives an empty string.
     */
    public static String joinLibraries(Set<LibraryVersion> libraries) {
        StringBuilder userAgentBuilder = new StringBuilder();
        Iterator<LibraryVersion> iterator = libraries.iterator();
        while (iterator.hasNext()) {
            LibraryVersion library = iterator.next();
            userAgentBuilder.append(library.libraryName);
            userAgentBuilder.append('/');
            userAgentBuilder.append(library.version);
            if (iterator.hasNext()) {
                userAgentBuilder.append(' ');
            }
        }
        return userAgentBuilder.toString();
    }

    // The base user agent string for this object.
    public final String userAgent;

    // Registry whose target is the set of additionally registered libraries; the set is its own lock.
    public final TypedDelegate registry;

    /**
     * The base string is built once here, so later changes to the passed set do not show up in
     * userAgent.
     */
    public UserAgent(Set<LibraryVersion> libraries, TypedDelegate registry) {
        this.userAgent = joinLibraries(libraries);
        this.registry = registry;
    }

    // Composes a user agent, consisting of the libraries passed at construction, followed by
    // those registered at the {@link TypedDelegate}.
    @SuppressWarnings("unchecked")
    public String getUserAgent() {
        TypedDelegate registry = this.registry;
        String registeredLibraries;
        // Holds the set's own monitor while reading it, matching the registry's locking rule.
        synchronized ((Set<?>) registry.target) {
            registeredLibraries = joinLibraries(Collections.unmodifiableSet((Set<LibraryVersion>) registry.target));
        }
        // With nothing registered the base string is returned as is, so no trailing space is
        // added. For example, base "a/1" with {b/2} registered gives "a/1 b/2".
        if (registeredLibraries.isEmpty()) {
            return userAgent;
        }
        return userAgent + ' ' + registeredLibraries;
    }
}
