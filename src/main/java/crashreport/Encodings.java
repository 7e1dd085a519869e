/*
 * Holds a shared UTF-8 Charset for encoding and decoding text.
 */
package crashreport;

import java.nio.charset.Charset;

public abstract class Encodings {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
