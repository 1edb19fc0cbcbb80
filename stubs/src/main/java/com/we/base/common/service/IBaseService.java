// Stand-in for the framework's IBaseService (not served by any registry): add, update and delete of one row.
package com.we.base.common.service;

public interface IBaseService<DTO, ADD, UPDATE> {

    DTO addOne(ADD param);

    int updateOne(UPDATE param);

    int delete(long id);
}
