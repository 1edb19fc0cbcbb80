/*
 * For each collection item that the dictionary service lists in ascending sort order,
 * insertDataView runs the item's source query over a time window and picks a sample row that fixes
 * the column types. It then creates the item's target table if it does not exist, deletes that
 * window's rows from it, and inserts the queried rows in batches of 1000. initView only delegates
 * to insertDataView, while initIndexes reads each item's semicolon-separated index list and
 * creates one index per entry. Within one item, the table is created before the delete and the
 * inserts so that both find it.
 */
package net.calvevan.common.collect.service;

import com.we.core.common.util.Util;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.calvevan.common.collect.param.CollectArbitrarilyParam;
import net.calvevan.common.collect.param.CollectSearchParam;
import net.calvevan.common.collect.util.JdbcKeepUtil;
import net.calvevan.dictionary.table.dto.DataSourceDto;
import net.calvevan.dictionary.table.dto.TableDicTableColumnDto;
import net.calvevan.dictionary.table.param.DataSourceBean;
import net.calvevan.dictionary.table.param.DicTableArbitrarilyParam;
import net.calvevan.dictionary.table.service.IDicTableBaseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class CollectService implements ICollectService {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private IDicTableBaseService dicTableBaseService;

    @Autowired
    private ICollectBaseService collectBaseService;


    @Override
    public void initView(CollectSearchParam searchParam) {
        //根据采集项及日期汇总数据
        insertDataView(searchParam);
    }

    /**
     * Items whose query returns no rows, or yield no sample, are skipped before their table is
     * touched, so the old data for that window stays. The return value is 1 whatever happened.
     */
    public int insertDataView(CollectSearchParam searchParam) {
        //获取采集项
        List<TableDicTableColumnDto> tableDicTableColumnDtos = getTableDicTableColumnDtos(searchParam);
        for (TableDicTableColumnDto tdtc : tableDicTableColumnDtos) {
            //1.获取临时数据
            List<Map<String, Object>> listCollect = getMaps(tdtc, searchParam.getBeginTime(), searchParam.getEndTime());
            if (Util.isEmpty(listCollect)) {
                continue;
            }
            //2.获取字段
            Map<String, Object> fields = getFields(listCollect);
            if (Util.isEmpty(fields)) {
                continue;
            }
            //3.创建表
            JdbcKeepUtil.createTable(tdtc.getTableName(), this.jdbcTemplate, fields);
            //4.数据清理
            collectBaseService.delete(new CollectArbitrarilyParam(tdtc.getTableName(), searchParam.getBeginTime(), searchParam.getEndTime()));
            //5.汇总入库
            if (!Util.isEmpty(listCollect)) {
                //分页插入,每批1000条
                int m = 1000;
                // Ceiling division: 2500 rows give 2 + 1 = 3 batches (1000, 1000 and 500 rows),
                // and exactly 2000 rows give 2.
                int pageSize = (listCollect.size() / m) + ((listCollect.size() % m == 0) ? 0 : 1);
                for (int i = 0; i < pageSize; i++) {
                    // Batch i is streamed from the full list by skipping i*1000 rows, and the same
                    // sample map is passed every time to name the columns.
                    collectBaseService.saveListMap(tdtc.getTableName(), fields,
                            listCollect.stream().skip(i * m).limit(m).collect(Collectors.toList()));
                }
            }
        }
        return 1;
    }

    @Override
    public void initIndexes(CollectSearchParam searchParam) {
        //获取采集项
        List<TableDicTableColumnDto> tableDicTableColumnDtos = getTableDicTableColumnDtos(searchParam);
        //创建索引
        if (!Util.isEmpty(tableDicTableColumnDtos)) {
            for (TableDicTableColumnDto tableDicTableColumnDto : tableDicTableColumnDtos) {
                if (!Util.isEmpty(tableDicTableColumnDto.getIndexsName())) {
                    // Each segment goes on as a column expression; only the index name trims it,
                    // while the column list in the CREATE INDEX statement uses it as split.
                    String[] split = tableDicTableColumnDto.getIndexsName().split(";");
                    if (!Util.isEmpty(split) && split.length > 0) {
                        for (String s : split) {
                            initIndexes(tableDicTableColumnDto.getTableName(), s);
                        }
                    }
                }
            }

        }
    }

    /**
     * Index naming and the existence check happen in JdbcKeepUtil.createIndexes.
     */
    private void initIndexes(String tabName, String ukName) {
        JdbcKeepUtil.createIndexes(jdbcTemplate, tabName, ukName);
    }

    /**
     * The caller's parameter object is changed in place: its ordering is overwritten with "sort
     * asc" before the listing call.
     */
    private List<TableDicTableColumnDto> getTableDicTableColumnDtos(DicTableArbitrarilyParam dicTableArbitrarilyParam) {
        dicTableArbitrarilyParam.setOrderBy("sort asc");
        return dicTableBaseService.listTableAndColumn(dicTableArbitrarilyParam);
    }

    /**
     * Builds a query parameter from the item's SQL, database name and type plus the window, and
     * runs it against the item's own data source.
     */
    private List<Map<String, Object>> getMaps(TableDicTableColumnDto tdtc, String beginTime, String endTime) {
        CollectArbitrarilyParam cparam = new CollectArbitrarilyParam(tdtc.getTableSql(), tdtc.getDatabaseName(),
                tdtc.getType(), beginTime, endTime);
        return collectBaseService.listAllByArbitrarilyParameters(cparam, tdtc.getDataSource());
    }

    /**
     * Copies the DTO's name, host, port, database name and credentials into a DataSourceBean
     * through its builder, without checking that the database can be reached.
     */
    private DataSourceBean getdsBean(DataSourceDto dataSourceDO) {
        DataSourceBean dataSourceBean = new DataSourceBean(
                new DataSourceBean.DataSourceBeanBuilder(
                        dataSourceDO.getDatasourceName(),
                        dataSourceDO.getDatabaseIp(),
                        dataSourceDO.getDatabasePort(),
                        dataSourceDO.getDatabaseName(),
                        dataSourceDO.getUsername(), dataSourceDO.getPassword()));
        //TODO 验证数据库可用性暂不处理
        return dataSourceBean;
    }

    /**
     * The first row in which every value passes the non-empty check is returned as the sample, and
     * that same map instance is returned. When no row qualifies, a copy of row 0 is taken and its
     * null values are replaced. For example, {a_id:null, b_type:null, name:null} becomes {a_id:0L,
     * b_type:0, name:""}, so each column gets a type from the default value's class.
     */
    private Map<String, Object> getFields(List<Map<String, Object>> listCollect) {
        Map<String, Object> fields = null;
        for (Map<String, Object> map : listCollect) {
            //获取非空数据项
            int size = map.entrySet().size();
            int i = 0;
            for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
                if (!Util.isEmpty(stringObjectEntry.getValue())) {
                    i++;
                }
            }
            //当前条无属性为null的无需后续查询
            if (size == i) {
                return map;
            }

        }
        //无完整纪录:组件属性非空数据项
        if (Util.isEmpty(fields)) {
            // The caller passes only non-empty lists, so row 0 exists. The defaults below go into
            // a copy, so row 0 is still inserted as the source holds it.
            fields = new LinkedHashMap<>(listCollect.get(0));
            //针对空属性进行默认赋值
            for (Map.Entry<String, Object> stringObjectEntry : fields.entrySet()) {
                // Only null values get defaults, and "_id" is tested before "_type", so a key such
                // as "x_id_type" gets 0L.
                if (null == stringObjectEntry.getValue()) {
                    if (stringObjectEntry.getKey().contains("_id")) {
                        stringObjectEntry.setValue(0L);
                    } else if (stringObjectEntry.getKey().contains("_type")) {
                        stringObjectEntry.setValue(0);
                    } else {
                        stringObjectEntry.setValue("");
                    }
                }
            }
        }
        return fields;
    }


}
