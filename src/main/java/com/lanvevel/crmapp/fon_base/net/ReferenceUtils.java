/*
 * Null check that throws with the caller's message and otherwise returns the argument, so it can
 * be used inline.
 */
package com.lanvevel.crmapp.fon_base.net;

public class ReferenceUtils {

    /**
     * 为null时抛出带说明的NullPointerException，否则原样返回
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
