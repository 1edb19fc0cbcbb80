/*
 * Declares the MyBatis mapper for dictionary column rows, adding one filtered list query to the
 * inherited BaseMapper operations.
 */
package net.calvevan.dictionary.table.dao;

import com.we.core.db.base.BaseMapper;
import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.dictionary.table.dto.DicTableColumnDto;
import net.calvevan.dictionary.table.entity.DicTableColumnEntity;
import net.calvevan.dictionary.table.param.DicTableColumnArbitrarilyParam;

import org.apache.ibatis.annotations.Param;

public interface DicTableColumnBaseDao extends BaseMapper<DicTableColumnEntity> {

	/**
	 * 任意参数条件查询
	 */
	List<DicTableColumnDto> listByArbitrarilyParameters(@Param("param") DicTableColumnArbitrarilyParam dicTableColumnArbitrarilyParam, Page page);

}
