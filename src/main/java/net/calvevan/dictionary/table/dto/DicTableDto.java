/*
 * A dictionary table as services return it: its parameters and id, its index fields, and its data
 * source's database name.
 */
package net.calvevan.dictionary.table.dto;

import lombok.Data;
import net.calvevan.dictionary.table.param.DicTableParam;

@Data
public class DicTableDto extends DicTableParam {
    /**
     * 主键
     */
    private long id;
    /**
     * 索引字段,以;分隔
     */
    private String indexsName;
    /**
     * 数据源的数据库名称
     */
    private String databaseName;
}
