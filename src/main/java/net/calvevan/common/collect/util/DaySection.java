package net.calvevan.common.collect.util;

import lombok.Data;

/**
 * 日期区间:开始时间和结束时间
 */
@Data
public class DaySection {
    /**
     * 开始时间
     */
    private String startDay;
    /**
     * 结束时间
     */
    private String endDay;
}
