// Stand-in for the framework's BaseMapper (not served by any registry), on MyBatis-Plus's BaseMapper.
package com.we.core.db.base;

public interface BaseMapper<T> extends com.baomidou.mybatisplus.core.mapper.BaseMapper<T> {
}
