/*
 * Three scheduled jobs, each on its own cron expression taken from configuration, ask
 * collectService.insertDataView to collect classroom-record data for one handle type: MT, QX or
 * QX4. All three use a fixed date range held in the daySection field. That field is built once
 * when the component is created and only read by the jobs. Each run fills a new CollectSearchParam
 * with the module type, the handle type and the section bounds.
 */
package net.calvevan.common.collect.task;

import com.we.base.common.enums.ModuleTypeEnum;

import net.calvevan.common.collect.enums.HandleTypeEnum;
import net.calvevan.common.collect.param.CollectSearchParam;
import net.calvevan.common.collect.service.ICollectService;
import net.calvevan.common.collect.util.DaySection;
import net.calvevan.common.collect.util.DayUtil;
import net.calvevan.dictionary.table.service.IDicTableBaseService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class ClassroomDataCollectTask {

    private static final Logger log = LoggerFactory.getLogger(ClassroomDataCollectTask.class);


    @Autowired
    private ICollectService collectService;

    @Autowired
    private IDicTableBaseService dicTableBaseService;

    /**
     * Built once at construction from two literal day strings, so every run covers the same span
     * no matter when it fires.
     */
    DaySection daySection = DayUtil.getDaySection("2019-09-01","2020-02-28");


    /**
     * 统计固定时间段内录播教室的 MT 类型数据
     */
    @Scheduled(cron = "${collect.cron.runMtTask}")
    public void runMtTask() {
        // A new param on each run keeps values from carrying over between runs or between the
        // three jobs.
        CollectSearchParam searchParam = new CollectSearchParam();
        searchParam.setModuleType(ModuleTypeEnum.CLASSROOM_RECORD.intKey());
        searchParam.setType(HandleTypeEnum.MT.intKey());
        searchParam.setBeginTime(daySection.getStartDay());
        searchParam.setEndTime(daySection.getEndDay());
        collectService.insertDataView(searchParam);
    }


    /**
     * 统计固定时间段内录播教室的 QX 类型数据
     */
    @Scheduled(cron = "${collect.cron.runQxOneTask}")
    public void runQxOneTask() {
        CollectSearchParam searchParam = new CollectSearchParam();
        searchParam.setModuleType(ModuleTypeEnum.CLASSROOM_RECORD.intKey());
        // This job differs from runMtTask only in the handle type and its cron key.
        searchParam.setType(HandleTypeEnum.QX.intKey());
        searchParam.setBeginTime(daySection.getStartDay());
        searchParam.setEndTime(daySection.getEndDay());
        collectService.insertDataView(searchParam);
    }

    /**
     * 统计固定时间段内录播教室的 QX4 类型数据
     */
    @Scheduled(cron = "${collect.cron.runQxTwoTask}")
    public void runQxTwoTask() {
        CollectSearchParam searchParam = new CollectSearchParam();
        searchParam.setModuleType(ModuleTypeEnum.CLASSROOM_RECORD.intKey());
        // The same as the other two jobs, but for the QX4 type.
        searchParam.setType(HandleTypeEnum.QX4.intKey());
        searchParam.setBeginTime(daySection.getStartDay());
        searchParam.setEndTime(daySection.getEndDay());
        collectService.insertDataView(searchParam);
    }



}
