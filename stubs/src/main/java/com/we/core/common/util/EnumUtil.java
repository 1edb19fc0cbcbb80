// Stand-in for the framework's EnumUtil (not served by any registry): looks an IEnum constant up by key.
package com.we.core.common.util;

import com.we.core.common.enums.IEnum;

public class EnumUtil {

    public static <T extends IEnum> T get(Class<T> clazz, String key) {
        for (T t : clazz.getEnumConstants()) {
            if (t.key().equals(key)) {
                return t;
            }
        }
        return null;
    }
}
