/*
 * Declares the MyBatis mapper for dictionary table rows. It adds two methods to the inherited
 * BaseMapper operations: a filtered list query with an optional Page, and a lookup of one table's
 * data source.
 */
package net.calvevan.dictionary.table.dao;

import com.we.core.db.base.BaseMapper;
import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.dictionary.table.dto.DataSourceDto;
import net.calvevan.dictionary.table.dto.DicTableDto;
import net.calvevan.dictionary.table.entity.DicTableEntity;
import net.calvevan.dictionary.table.param.DicTableArbitrarilyParam;

import org.apache.ibatis.annotations.Param;

public interface DicTableBaseDao extends BaseMapper<DicTableEntity> {

	/**
	 * 任意参数条件查询
	 */
	List<DicTableDto> listByArbitrarilyParameters(@Param("param") DicTableArbitrarilyParam dicTableArbitrarilyParam, Page page);
	
	/**
	 * 获取数据源信息
	 */
	DataSourceDto getDataSource(@Param("id") long tableId);
	
}
