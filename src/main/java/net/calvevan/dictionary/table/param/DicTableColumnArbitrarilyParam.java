/*
 * Column search conditions from DicTableColumnParam, with an added ordering value.
 */
package net.calvevan.dictionary.table.param;

import lombok.Data;

@Data
public class DicTableColumnArbitrarilyParam extends DicTableColumnParam {
    /**
     * 排序
     */
    private String orderBy;
}
