package app.module.base.util;

import java.util.regex.Pattern;

/**
 * Checks mainland China phone numbers.
 */
public final class PhoneUtils {

    /**
     * 11-digit mobile number: 1, then 3-9, then nine digits, e.g. 13800138000.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Landline with area code, dash optional: 010-12345678, 075512345678, 0571-1234567.
     */
    private static final Pattern TELEPHONE = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");

    private PhoneUtils() {
    }

    /**
     * True for an 11-digit mobile number; null and blanks are false.
     */
    public static boolean isMobile(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }

    /**
     * Same as {@link #isMobile(String)}.
     */
    public static boolean isPhoneNumber(String number) {
        return isMobile(number);
    }

    /**
     * Same as {@link #isMobile(String)}.
     */
    public static boolean isPhone(String number) {
        return isMobile(number);
    }

    /**
     * Same as {@link #isMobile(String)}.
     */
    public static boolean isValid(String number) {
        return isMobile(number);
    }

    /**
     * True for a landline number with its area code.
     */
    public static boolean isTelephone(String number) {
        return number != null && TELEPHONE.matcher(number).matches();
    }
}
