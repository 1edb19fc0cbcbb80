/*
 * On its configured cron schedule, lists dictionary tables with module type 2 ordered by sort,
 * then calls collectService.initView for each table with a section covering the current day. The
 * tables are processed one at a time, in list order.
 */
package net.calvevan.common.collect.task;

import com.we.core.common.util.Util;

import java.util.Calendar;
import java.util.List;

import net.calvevan.common.collect.param.CollectSearchParam;
import net.calvevan.common.collect.service.ICollectService;
import net.calvevan.common.collect.util.DaySection;
import net.calvevan.common.collect.util.DayUtil;
import net.calvevan.dictionary.table.dto.DicTableDto;
import net.calvevan.dictionary.table.param.DicTableArbitrarilyParam;
import net.calvevan.dictionary.table.service.IDicTableBaseService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class MetaDataCollectTask {

    private static final Logger log = LoggerFactory.getLogger(MetaDataCollectTask.class);

    @Autowired
    private ICollectService collectService;
    @Autowired
    private IDicTableBaseService dicTableBaseService;


    @Scheduled(cron = "${collect.cron.runTask}")
    public void runTask() {

        DicTableArbitrarilyParam param = new DicTableArbitrarilyParam();
        param.setOrderBy("sort ASC");
        // Only rows whose module type equals 2 are listed.
        param.setModuleType(2);
        List<DicTableDto> list = dicTableBaseService.listAllByArbitrarilyParameters(param);

        // When no tables match, the method returns before any date is computed.
        if (Util.isEmpty(list)) {
            return;
        }

        // The day is taken once per run, so every table in this run gets the same section even if
        // processing crosses midnight.
        DaySection daySection = DayUtil.getDaySection(DayUtil.formatDate(Calendar.getInstance().getTime()));

        list.forEach(p -> startDataOperateWork(p, daySection));

    }

    private void startDataOperateWork(DicTableDto p, DaySection daySection) {
        // A new param is built per table and carries only the table name and the day bounds.
        CollectSearchParam searchParam = new CollectSearchParam();
        searchParam.setTableName(p.getTableName());
        searchParam.setBeginTime(daySection.getStartDay());
        searchParam.setEndTime(daySection.getEndDay());
        collectService.initView(searchParam);
    }


}
