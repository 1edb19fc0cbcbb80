/*
 * Service for dictionary tables that forwards add, update, delete and list calls to the
 * DtoBaseService helpers and runs filtered queries through DicTableBaseDao. listTableAndColumn
 * chains these: it fetches matching tables, copies them into combined DTOs, then fills each one
 * with its columns from the column service and its data source from the DAO. Class-level
 * @Transactional puts every public method in a Spring transaction, so those reads happen within
 * one transaction.
 */
package net.calvevan.dictionary.table.service;

import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;
import com.we.core.db.util.BeanTransferUtil;

import java.util.List;
import java.util.Map;

import net.calvevan.dictionary.table.dao.DicTableBaseDao;
import net.calvevan.dictionary.table.dto.DicTableDto;
import net.calvevan.dictionary.table.dto.TableDicTableColumnDto;
import net.calvevan.dictionary.table.entity.DicTableEntity;
import net.calvevan.dictionary.table.param.DicTableAddParam;
import net.calvevan.dictionary.table.param.DicTableArbitrarilyParam;
import net.calvevan.dictionary.table.param.DicTableColumnArbitrarilyParam;
import net.calvevan.dictionary.table.param.DicTableUpdateParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class DicTableBaseService extends DtoBaseService<DicTableBaseDao, DicTableEntity, DicTableDto> implements IDicTableBaseService {
	@Autowired
	private DicTableBaseDao dicTableBaseDao;
	@Autowired
	private IDicTableColumnBaseService dicTableColumnBaseService;
	
	@Override
	public DicTableDto addOne(DicTableAddParam objectAdd) {
		return super.add(objectAdd);
	}

	public List<DicTableDto> addBatch(List<DicTableAddParam> objectAddList) {
		return super.batchAdd(objectAddList);
	}

	@Override
	public int updateOne(DicTableUpdateParam objectUpdate) {
		return super.update(objectUpdate);
	}

	public int updateBatch(List<DicTableUpdateParam> objectUpdateList) {
		return super.batchUpdate(objectUpdateList);
	}

	public int delete(List<Long> idList) {
		return super.batchDelete(idList);
	}
	
	@Override
	public int delete(long id) {
		return super.delete(id);
	}

	public List<DicTableDto> list(List<Long> idList, Page page) {
		return super.list(idList, page);
	}

	public List<DicTableDto> list(Map<String, Object> paramMap, Page page) {
		return super.list(paramMap, page);
	}

	public Page<DicTableDto> listPageByArbitrarilyParameters(DicTableArbitrarilyParam dicTableArbitrarilyParam, Page page) {
		// The same Page object goes to the query and then receives the result list, and the value
		// that setList returns is what the caller gets.
		return page.setList(dicTableBaseDao.listByArbitrarilyParameters(dicTableArbitrarilyParam, page));
	}

	public List<DicTableDto> listAllByArbitrarilyParameters(DicTableArbitrarilyParam dicTableArbitrarilyParam) {
		// Passes null in place of a Page, so the query gets no paging object and the result comes
		// back as a plain List.
		return dicTableBaseDao.listByArbitrarilyParameters(dicTableArbitrarilyParam, null);
	}

	public List<TableDicTableColumnDto> listTableAndColumn(DicTableArbitrarilyParam param) {
		List<DicTableDto> dicTableDtos = listAllByArbitrarilyParameters(param);
		// Each item holds the properties BeanTransferUtil copies from the matching table DTO, its
		// columns and its data source.
		List<TableDicTableColumnDto> tableDicTableColumnDtos = BeanTransferUtil.toList(dicTableDtos, TableDicTableColumnDto.class);
		// Each table adds two more queries: with 3 matched tables this makes 1 table query, 3
		// column queries and 3 data-source lookups. getId depends on the id having been copied
		// over from the table DTO.
		for (TableDicTableColumnDto tableDicTableColumnDto : tableDicTableColumnDtos) {
			DicTableColumnArbitrarilyParam columnParam = new DicTableColumnArbitrarilyParam();
			columnParam.setTableId(tableDicTableColumnDto.getId());
			tableDicTableColumnDto.setDicTableColumnDtoList(dicTableColumnBaseService.listAllByArbitrarilyParameters(columnParam));
			tableDicTableColumnDto.setDataSourceDto(dicTableBaseDao.getDataSource(tableDicTableColumnDto.getId()));
		}
		return tableDicTableColumnDtos;
	}

}
