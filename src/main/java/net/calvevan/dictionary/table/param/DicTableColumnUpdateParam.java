/*
 * Column fields plus the id that selects which row an update changes.
 */
package net.calvevan.dictionary.table.param;

import lombok.Data;

@Data
public class DicTableColumnUpdateParam extends DicTableColumnParam {
    /**
     * 主键
     */
    private long id;
}
