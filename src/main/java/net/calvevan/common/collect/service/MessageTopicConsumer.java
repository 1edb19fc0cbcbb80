/*
 * A Kafka listener that reacts only to non-empty messages on the big-data collect topic, using
 * none of the message text beyond that check. It rebuilds today's collected data for three handle
 * types over the window from 00:00:00 to 23:59:59. It then blocks the listener thread for a
 * back-off that grows with the number of runs that day. A static map shared by all instances holds
 * the run counts keyed by date and is pruned to the current day.
 */
package net.calvevan.common.collect.service;

import com.we.base.common.enums.ModuleTypeEnum;
import com.we.base.common.enums.TopicTypeEnum;
import com.we.core.common.util.DateTimeUtil;
import com.we.core.common.util.Util;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.calvevan.common.collect.enums.HandleTypeEnum;
import net.calvevan.common.collect.param.CollectSearchParam;
import net.calvevan.common.collect.util.DaySection;
import net.calvevan.common.collect.util.DayUtil;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.kafka.listener.MessageListener;
import org.springframework.stereotype.Service;

/**
 * 消息队列消费者
 **/
@Service
public class MessageTopicConsumer implements MessageListener<Integer, String> {

    @Autowired
    CollectService collectService;

    /**
     * 各日期已执行次数,避免频繁执行该方法
     */
    private static final Map<String, Integer> counter = new HashMap<>();

    /**
     * The back-off is counted in minutes and starts at 3.
     */
    private static final int DEFAULT_SLEEP_MINI = 3;

    /**
     * Cap on the back-off, in minutes.
     */
    private static final int MAX_SLEEP_MINI = 10;


    /**
     * 针对大数据采集topic进行消费处理
     */
    @Override
    public void onMessage(ConsumerRecord<Integer, String> record) {
        String topic = record.topic();
        Optional<String> kafkaMessage = Optional.ofNullable(record.value());
        if (topic.equals(TopicTypeEnum.BIG_DATA_COLLECT_TOPIC.value())
                && kafkaMessage.isPresent()) {
            String message = kafkaMessage.get();
            if (Util.isEmpty(message)) {
                return;
            }
            // Today as a yyyy-MM-dd string is the key for both the window and the run counter.
            String currentDay = DateTimeUtil.nowStr("yyyy-MM-dd");
            DaySection daySection = DayUtil.getDaySection(currentDay);
            // The three refreshes run one after another in this order, and each deletes and
            // reinserts that window for its own items.
            collectService.insertDataView(buildCollectSearchParam(HandleTypeEnum.MT, daySection));
            collectService.insertDataView(buildCollectSearchParam(HandleTypeEnum.QX, daySection));
            collectService.insertDataView(buildCollectSearchParam(HandleTypeEnum.QX4, daySection));

            //休眠,防止短时间内频繁执行;当天执行次数越多休眠越久
            Integer count = counter.get(currentDay);
            int sleepMini = DEFAULT_SLEEP_MINI;
            if (null != count) {
                // The number of earlier runs today is added to the default: no entry gives 3
                // minutes, 1 gives 4, and 7 or more give the cap of 10.
                sleepMini = (DEFAULT_SLEEP_MINI + count < MAX_SLEEP_MINI) ? DEFAULT_SLEEP_MINI + count : MAX_SLEEP_MINI;
            }
            // After this run the entry holds the count of runs today, which is 1 on the first run.
            counter.put(currentDay, (null == count || 0 == count) ? 1 : count + 1);
            //删除非当天的纪录
            if (counter.size() > 1) {
                // After midnight the map still holds yesterday's key, and this step keeps only
                // today's.
                counter.keySet().removeIf(key -> !currentDay.equals(key));
            }
            try {
                // Minutes become milliseconds, so 10 minutes is 600000 ms. The listener thread
                // blocks for that long; an interrupt ends the wait early and stays set on the
                // thread, so a shutting-down container sees it.
                Thread.sleep(sleepMini * 60 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Each parameter carries the handle type's int key, the classroom-record module type and the
     * day section's start and end strings.
     */
    private CollectSearchParam buildCollectSearchParam(HandleTypeEnum typeEnum, DaySection daySection) {
        CollectSearchParam searchParam = new CollectSearchParam();
        searchParam.setType(typeEnum.intKey());
        searchParam.setModuleType(ModuleTypeEnum.CLASSROOM_RECORD.intKey());
        searchParam.setBeginTime(daySection.getStartDay());
        searchParam.setEndTime(daySection.getEndDay());
        return searchParam;
    }


}
