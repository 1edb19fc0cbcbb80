/*
 * Exposes GET endpoints under /work/collect that start data collection and return the string
 * "success". Most endpoints turn beginTime and endTime strings into a DaySection through DayUtil
 * and pass it to runCollect. runCollect lists dictionary table rows, optionally filtered by table
 * name and type, and calls collectService.initView once per table with that section. The
 * month-step endpoint first cuts the range into one-month windows and runs runCollect per window
 * for each handle type. Two endpoints instead hand the search parameters straight to
 * collectService, through initIndexes or insertDataView.
 */
package net.calvevan.common.collect.controller;

import com.we.core.common.util.DateTimeUtil;
import com.we.core.common.util.DateUtil;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.calvevan.common.collect.enums.HandleTypeEnum;
import net.calvevan.common.collect.param.CollectSearchParam;
import net.calvevan.common.collect.service.ICollectService;
import net.calvevan.common.collect.util.DaySection;
import net.calvevan.common.collect.util.DayUtil;
import net.calvevan.dictionary.table.dto.DicTableDto;
import net.calvevan.dictionary.table.param.DicTableArbitrarilyParam;
import net.calvevan.dictionary.table.service.IDicTableBaseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/work/collect")
@SuppressWarnings("all")
public class CollectController {

    /**
     * Performs the index, view and data-view work; dicTableBaseService below supplies the rows
     * that say which tables to process.
     */
    @Autowired
    private ICollectService collectService;
    @Autowired
    private IDicTableBaseService dicTableBaseService;


    @ResponseBody
    @RequestMapping(value = "/init-indexes", method =RequestMethod.GET)
    public Object getIndexes(CollectSearchParam searchParam) {
        // The request-bound searchParam is passed on unchanged, with no date range added here.
        collectService.initIndexes(searchParam);
        return "success";
    }


    @ResponseBody
    @RequestMapping(value = "/init-collect-manual", method =RequestMethod.GET)
    public Object getManual(CollectSearchParam searchParam, String beginTime, String endTime) {

        // The raw strings go to DayUtil without the empty checks the other endpoints make. The
        // section bounds then replace whatever begin and end times searchParam held.
        DaySection daySection = DayUtil.getDaySection(beginTime, endTime);
        searchParam.setBeginTime(daySection.getStartDay());
        searchParam.setEndTime(daySection.getEndDay());
        collectService.insertDataView(searchParam);
        return "success";
    }


    @ResponseBody
    @RequestMapping(value = "/init-collect-all", method =RequestMethod.GET)
    public Object initCollectAll(String beginTime, String endTime) {

        // Both bounds must be non-empty, and this is checked before any range is built.
        ExceptionUtil.checkEmpty(beginTime, "必须指定beginTime");
        ExceptionUtil.checkEmpty(endTime, "必须指定endTime");

        DaySection daySection = DayUtil.getDaySection(beginTime, endTime);
        // An empty param gives runCollect no table-name or type filter, so every listed table is
        // collected over the whole range in one pass.
        CollectSearchParam searchParam = new CollectSearchParam();
        runCollect(searchParam, daySection);
        return "success";
    }


    /**
     * 接口启动
     *
     * @param searchParam
     * @param beginTime
     * @param endTime
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/init-collect-all-month-step", method =RequestMethod.GET)
    public Object collectMonthStep(CollectSearchParam searchParam, String beginTime, String endTime) throws ParseException {

        ExceptionUtil.checkEmpty(beginTime, "必须指定beginTime");
        ExceptionUtil.checkEmpty(endTime, "必须指定endTime");

        DaySection daySection = DayUtil.getDaySection(beginTime, endTime);
        // Unlike init-collect-all, the request's searchParam is kept, so a type or table name
        // given by the caller narrows what each window collects.
        runCollectMonthStep(searchParam, daySection);
        return "success";
    }

    /**
     * SimpleDateFormat.parse reads only the leading yyyy-MM-dd part of each section bound, so any
     * text after the date is not used.
     */
    private void runCollectMonthStep(CollectSearchParam searchParam, DaySection daySection) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date startD = format.parse(daySection.getStartDay());

        Date endD = format.parse(daySection.getEndDay());

        // 如果指定了类型, 只统计该类型的表
        if (!Util.isEmpty(searchParam.getType())) {
            // Only the given type is processed. Otherwise MT, QX and QX4 each run over the full
            // range, one after another in that order.
            collectTypeTablesMonthStep(format, searchParam, searchParam.getType(), startD, endD);
        } else {
            collectTypeTablesMonthStep(format, searchParam, HandleTypeEnum.MT.intKey(), startD, endD);
            collectTypeTablesMonthStep(format, searchParam, HandleTypeEnum.QX.intKey(), startD, endD);
            collectTypeTablesMonthStep(format, searchParam, HandleTypeEnum.QX4.intKey(), startD, endD);
        }
    }

    /**
     * 每月统计, 减小单月数据的数据量
     *
     * @param format
     * @param searchParam
     * @param type
     * @param startD
     * @param endD
     */
    private void collectTypeTablesMonthStep(SimpleDateFormat format, CollectSearchParam searchParam, int type, Date startD, Date endD) {
        // The method returns early only when both bounds are empty.
        if (Util.isEmpty(startD) && Util.isEmpty(endD)) {
            return;
        }

        System.out.println("------start----start------collect--loop----type----" + type);
        // The range is cut into one-month windows, and each window's end date is the next window's
        // start date. For example, 2019-09-15 to 2019-11-01 gives 09-15..10-15 and 10-15..11-01.
        // The last window ends at endD.
        Date loopCollectStartDate = startD;
        Date loopCollectEndDate = DateUtil.addMonth(startD, 1);

        // If startD is not before endD, nothing is collected. The loop stops once a window start
        // reaches or passes endD.
        while (loopCollectStartDate.before(endD)) {
            // Writes the type into the shared searchParam, so runCollect filters on the type of
            // the current call.
            searchParam.setType(type);
            // Both window ends are reformatted as day strings and rebuilt by DayUtil, so each
            // window has the same section shape as the other endpoints.
            DaySection daySection = DayUtil.getDaySection(format.format(loopCollectStartDate), format.format(loopCollectEndDate.before(endD) ? loopCollectEndDate : endD));
            System.out.println("---------------daySection----------" + daySection.getStartDay() + "---------------" + daySection.getEndDay());
            runCollect(searchParam, daySection);

            // Windows are contiguous: the next start is this window's unclamped end, and the next
            // end is one month after it.
            loopCollectStartDate = loopCollectEndDate;
            loopCollectEndDate = DateUtil.addMonth(loopCollectEndDate, 1);
        }

        System.out.println("-------end------end-----collect--loop----type----" + type);
    }

    /**
     * 启动数据收集表和视图
     *
     * @param tableName
     * @param beginTime
     * @param endTime
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/init-collect", method =RequestMethod.GET)
    public Object initCollect(String tableName, String beginTime, String endTime) {
        ExceptionUtil.checkEmpty(tableName, "必须指定tableName");
        ExceptionUtil.checkEmpty(beginTime, "必须指定beginTime");
        ExceptionUtil.checkEmpty(endTime, "必须指定endTime");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDateTime = DateTimeUtil.string2Time(beginTime, "yyyy-MM-dd");
        Date endDateTime = DateTimeUtil.string2Time(endTime, "yyyy-MM-dd");
        DaySection daySection = null;
        // Equal dates use DayUtil's single-day section. Otherwise the section is built by hand,
        // appending DayUtil.DAY_STRAT to the begin date and DayUtil.DAY_END to the end date.
        if (beginDateTime.equals(endDateTime)) {
            daySection = DayUtil.getDaySection(format.format(beginDateTime));
        } else {
            daySection = new DaySection();
            daySection.setStartDay(format.format(beginDateTime).concat(DayUtil.DAY_STRAT));
            daySection.setEndDay(format.format(endDateTime).concat(DayUtil.DAY_END));
        }
        CollectSearchParam searchParam = new CollectSearchParam();
        // Only the table name is set, so runCollect filters on that name with no type.
        searchParam.setTableName(tableName);
        runCollect(searchParam, daySection);
        return "success";
    }


    /**
     * Shared by the range endpoints and called once per window by the month-step loop.
     */
    public void runCollect(CollectSearchParam searchParam, DaySection daySection) {

        DicTableArbitrarilyParam param = new DicTableArbitrarilyParam();

        // Each filter is added only when present, so an empty searchParam lists every row.
        if (!Util.isEmpty(searchParam.getTableName())) {
            param.setTableName(searchParam.getTableName());
        }

        if (!Util.isEmpty(searchParam.getType())){
            param.setType(searchParam.getType());
        }
        // The rows, and so the tables, are processed grouped by type and then by sort within each
        // type.
        param.setOrderBy(" type ASC , sort ASC");
        List<DicTableDto> list = dicTableBaseService.listAllByArbitrarilyParameters(param);

        // When no rows match, no collection runs.
        if (Util.isEmpty(list)) {
            return;
        }

        // Tables are processed one at a time, in list order, all with the same daySection.
        list.forEach(p -> startDataOperateWork(p, daySection));

    }

    private void startDataOperateWork(DicTableDto p, DaySection daySection) {
        // A new param is built per table and carries only the table name and section bounds. Type
        // or module type from the caller does not reach initView.
        CollectSearchParam searchParam = new CollectSearchParam();
        searchParam.setTableName(p.getTableName());
        searchParam.setBeginTime(daySection.getStartDay());
        searchParam.setEndTime(daySection.getEndDay());
        collectService.initView(searchParam);
    }


}
