// Stand-in for the framework's ExceptionUtil (not served by any registry): business exceptions.
package com.we.core.common.util;

public class ExceptionUtil {

    /**
     * Throws a RuntimeException with the message; the return type lets callers write "throw bEx(..)".
     */
    public static RuntimeException bEx(String message) {
        throw new RuntimeException(message);
    }

    public static void checkEmpty(Object o, String message) {
        if (Util.isEmpty(o)) {
            bEx(message);
        }
    }
}
