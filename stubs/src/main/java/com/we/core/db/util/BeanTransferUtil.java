// Stand-in for the framework's BeanTransferUtil (not served by any registry), on Spring's BeanUtils.
package com.we.core.db.util;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

public class BeanTransferUtil {

    /**
     * A new instance of clazz per item, with the same-named properties copied.
     */
    public static <T> List<T> toList(List<?> list, Class<T> clazz) {
        return list.stream().map(o -> {
            T t = BeanUtils.instantiateClass(clazz);
            BeanUtils.copyProperties(o, t);
            return t;
        }).collect(Collectors.toList());
    }
}
