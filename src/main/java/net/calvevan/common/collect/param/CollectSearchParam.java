package net.calvevan.common.collect.param;

import lombok.Data;
import net.calvevan.dictionary.table.param.DicTableArbitrarilyParam;

/**
 * 采集查询参数:采集项条件加时间区间
 */
@Data
public class CollectSearchParam extends DicTableArbitrarilyParam {
    /**
     * 开始时间
     */
    private String beginTime;
    /**
     * 结束时间
     */
    private String endTime;
}
