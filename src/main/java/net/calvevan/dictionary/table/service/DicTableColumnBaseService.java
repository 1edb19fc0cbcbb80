/*
 * Service for dictionary table columns that forwards add, update, delete and list calls to the
 * DtoBaseService helpers and runs the filtered column query through DicTableColumnBaseDao.
 * DicTableBaseService calls listAllByArbitrarilyParameters with only a table id set, to collect
 * one table's columns. Class-level @Transactional runs each public method inside a Spring
 * transaction.
 */
package net.calvevan.dictionary.table.service;

import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.util.List;
import java.util.Map;

import net.calvevan.dictionary.table.dao.DicTableColumnBaseDao;
import net.calvevan.dictionary.table.dto.DicTableColumnDto;
import net.calvevan.dictionary.table.entity.DicTableColumnEntity;
import net.calvevan.dictionary.table.param.DicTableColumnAddParam;
import net.calvevan.dictionary.table.param.DicTableColumnArbitrarilyParam;
import net.calvevan.dictionary.table.param.DicTableColumnUpdateParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class DicTableColumnBaseService extends DtoBaseService<DicTableColumnBaseDao, DicTableColumnEntity, DicTableColumnDto> implements IDicTableColumnBaseService {
	@Autowired
	private DicTableColumnBaseDao dicTableColumnBaseDao;
	
	@Override
	public DicTableColumnDto addOne(DicTableColumnAddParam objectAdd) {
		return super.add(objectAdd);
	}

	public List<DicTableColumnDto> addBatch(List<DicTableColumnAddParam> objectAddList) {
		return super.batchAdd(objectAddList);
	}

	@Override
	public int updateOne(DicTableColumnUpdateParam objectUpdate) {
		return super.update(objectUpdate);
	}

	public int updateBatch(List<DicTableColumnUpdateParam> objectUpdateList) {
		return super.batchUpdate(objectUpdateList);
	}

	public int delete(List<Long> idList) {
		return super.batchDelete(idList);
	}
	
	@Override
	public int delete(long id) {
		return super.delete(id);
	}

	public List<DicTableColumnDto> list(List<Long> idList, Page page) {
		return super.list(idList, page);
	}

	public List<DicTableColumnDto> list(Map<String, Object> paramMap, Page page) {
		return super.list(paramMap, page);
	}

	public Page<DicTableColumnDto> listPageByArbitrarilyParameters(DicTableColumnArbitrarilyParam dicTableColumnArbitrarilyParam, Page page) {
		// The caller's Page is handed to the query and then takes the results through setList,
		// whose return value is returned.
		return page.setList(dicTableColumnBaseDao.listByArbitrarilyParameters(dicTableColumnArbitrarilyParam, page));
	}

	public List<DicTableColumnDto> listAllByArbitrarilyParameters(DicTableColumnArbitrarilyParam dicTableColumnArbitrarilyParam) {
		// null replaces the Page, so the query gets no paging object; this is the form used to
		// fetch a table's columns.
		return dicTableColumnBaseDao.listByArbitrarilyParameters(dicTableColumnArbitrarilyParam, null);
	}
}
