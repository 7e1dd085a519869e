/*
 * Declares key lookup: an index for a key and a presence test.
 */
package font;

public interface KeyMatcher {

    int keyIndex(Object obj);

    boolean hasKey(Object obj);
}
