/*
 * Declares the service for table column dictionary entries: it builds on the base service typed
 * with DicTableColumnDto and its add and update parameters, and adds filtered queries.
 */
package net.calvevan.dictionary.table.service;

import com.we.base.common.service.IBaseService;
import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.dictionary.table.dto.DicTableColumnDto;
import net.calvevan.dictionary.table.param.DicTableColumnAddParam;
import net.calvevan.dictionary.table.param.DicTableColumnArbitrarilyParam;
import net.calvevan.dictionary.table.param.DicTableColumnUpdateParam;

public interface IDicTableColumnBaseService extends IBaseService<DicTableColumnDto, DicTableColumnAddParam, DicTableColumnUpdateParam>
{
    /**
     * Returns one page of columns that match the filter, as set by the given Page.
     */
    public Page<DicTableColumnDto> listPageByArbitrarilyParameters(DicTableColumnArbitrarilyParam param, Page page);

    /**
     * Returns every column that matches the same filter, without paging.
     */
    public List<DicTableColumnDto> listAllByArbitrarilyParameters(DicTableColumnArbitrarilyParam param);
}
