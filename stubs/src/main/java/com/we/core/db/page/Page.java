// Stand-in for the framework's Page (not served by any registry), on MyBatis-Plus's Page, which its pagination interceptor fills.
package com.we.core.db.page;

import java.util.List;

public class Page<T> extends com.baomidou.mybatisplus.extension.plugins.pagination.Page<T> {

    public Page() {
    }

    public Page(long current, long size) {
        super(current, size);
    }

    public Page<T> setList(List<T> list) {
        setRecords(list);
        return this;
    }
}
