package crashreport;

/**
 * Number of bytes of a newline character in the platform's default charset.
 */
public abstract class NewlineLength {

    /**
     * Number of bytes of a newline character in the platform's default charset.
     */
    public static final int BYTE_COUNT = "\n".getBytes().length;
}
