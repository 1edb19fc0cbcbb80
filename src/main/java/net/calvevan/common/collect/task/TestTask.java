/*
 * Two scheduled jobs, each on its own configured cron, build a one-day window for the day before
 * the run and pass it with a handle type, MT or QX, to insertDataView. Each run builds a fresh
 * param, so the two jobs share no state between runs.
 */
package net.calvevan.common.collect.task;

import com.we.core.common.util.DateTimeUtil;

import net.calvevan.common.collect.enums.HandleTypeEnum;
import net.calvevan.common.collect.param.CollectSearchParam;
import net.calvevan.common.collect.service.ICollectService;
import net.calvevan.common.collect.util.DaySection;
import net.calvevan.common.collect.util.DayUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class TestTask {

    /**
     * The service is injected into the field by Spring, so the jobs only work on a
     * container-managed instance; a directly constructed TestTask leaves it null.
     */
    @Autowired
    private ICollectService collectService;


    /**
     * Collects yesterday's MT data. Yesterday is recomputed on each call, so every run covers the
     * day before it.
     */
    @Scheduled(cron = "${collect.cron.mtTask}")
    public void mtTask() {
        DaySection daySection = DayUtil.getDaySection(DayUtil.formatDate(DateTimeUtil.yesterdayDate()));
        // Unlike ClassroomDataCollectTask, no module type is set here; the param carries only the
        // type and the window.
        CollectSearchParam searchParam = new CollectSearchParam();
        searchParam.setType(HandleTypeEnum.MT.intKey());
        searchParam.setBeginTime(daySection.getStartDay());
        searchParam.setEndTime(daySection.getEndDay());
        collectService.insertDataView(searchParam);
    }

    /**
     * 统计昨天的 QX 类型数据
     */
    @Scheduled(cron = "${collect.cron.qxTask}")
    public void qxTask() {
        // Same one-day window as mtTask, with the QX type.
        DaySection daySection = DayUtil.getDaySection(DayUtil.formatDate(DateTimeUtil.yesterdayDate()));
        CollectSearchParam searchParam = new CollectSearchParam();
        searchParam.setType(HandleTypeEnum.QX.intKey());
        searchParam.setBeginTime(daySection.getStartDay());
        searchParam.setEndTime(daySection.getEndDay());
        collectService.insertDataView(searchParam);
    }

}
