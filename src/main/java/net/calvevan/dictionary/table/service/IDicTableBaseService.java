/*
 * Declares the service for table dictionary entries: it builds on the base service typed with
 * DicTableDto and its add and update parameters, and adds queries driven by a filter object.
 */
package net.calvevan.dictionary.table.service;

import com.we.base.common.service.IBaseService;
import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.dictionary.table.dto.DicTableDto;
import net.calvevan.dictionary.table.dto.TableDicTableColumnDto;
import net.calvevan.dictionary.table.param.DicTableAddParam;
import net.calvevan.dictionary.table.param.DicTableArbitrarilyParam;
import net.calvevan.dictionary.table.param.DicTableUpdateParam;

public interface IDicTableBaseService extends IBaseService<DicTableDto, DicTableAddParam, DicTableUpdateParam>
{
    /**
     * Returns one page of tables that match the filter, as set by the given Page.
     */
    public Page<DicTableDto> listPageByArbitrarilyParameters(DicTableArbitrarilyParam param, Page page);

    /**
     * Returns every table that matches the same filter, without paging.
     */
    public List<DicTableDto> listAllByArbitrarilyParameters(DicTableArbitrarilyParam param);

    /**
     * Lists tables joined with their columns for the filter, one row per TableDicTableColumnDto.
     */
    public List<TableDicTableColumnDto> listTableAndColumn(DicTableArbitrarilyParam param);
}
