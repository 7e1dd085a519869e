/*
 * Holds one shared instance, created when the class loads, whose key set is
 * EmptySetSingleton.INSTANCE and whose insertion-ordered map starts empty.
 */
package fragment;

import java.util.LinkedHashMap;
import java.util.Set;

import collections.EmptySetSingleton;

public final class FragmentCache {

    public final Set keys = EmptySetSingleton.INSTANCE;

    public static final FragmentCache instance;

    public final LinkedHashMap cache = new LinkedHashMap();

    public FragmentCache() {
    }

    static {
        FragmentCache fragmentCache = new FragmentCache();
        instance = fragmentCache;
    }
}
