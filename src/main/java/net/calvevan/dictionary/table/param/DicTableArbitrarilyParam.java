/*
 * Table search conditions from DicTableParam, with an added ordering value.
 */
package net.calvevan.dictionary.table.param;

import lombok.Data;

@Data
public class DicTableArbitrarilyParam extends DicTableParam {
    /**
     * 排序
     */
    private String orderBy;
}
