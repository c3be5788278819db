// Small stand-in for Walle (com.meituan.android.walle; not served by any reachable registry).
package com.meituan.android.walle;

/**
 * Thrown when an APK has no APK Signing Block.
 */
public class SignatureNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;

    public SignatureNotFoundException(String message) {
        super(message);
    }

    public SignatureNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
