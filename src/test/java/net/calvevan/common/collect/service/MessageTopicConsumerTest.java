/*
 * Exercises MessageTopicConsumer through the embedded broker and by a direct call. A sent message
 * makes the listener collect today's data for the classroom module, which the test waits for by
 * polling. A record with an empty value collects nothing.
 */
package net.calvevan.common.collect.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.we.base.common.enums.TopicTypeEnum;

import net.calvevan.common.collect.CollectTestBase;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.kafka.core.DefaultKafkaProducerFactory;
import org.springframework.kafka.core.KafkaTemplate;
import org.springframework.kafka.test.EmbeddedKafkaBroker;
import org.springframework.kafka.test.utils.KafkaTestUtils;

class MessageTopicConsumerTest extends CollectTestBase {

    private static final String TOPIC = TopicTypeEnum.BIG_DATA_COLLECT_TOPIC.value();

    @Autowired
    private EmbeddedKafkaBroker broker;

    @Autowired
    private MessageTopicConsumer messageTopicConsumer;

    @Test
    void messageCollectsTodayForTheClassroomModule() throws Exception {
        // A throwaway producer on the embedded broker; get() blocks until the send is
        // acknowledged, so polling starts only once the record is on the topic.
        new KafkaTemplate<Integer, String>(new DefaultKafkaProducerFactory<>(KafkaTestUtils.producerProps(broker)))
                .send(TOPIC, "collect").get();
        // the listener then sleeps for minutes; the rows of the last type (QX4) tell that its run is done
        for (int i = 0; i < 600 && !(tableExists("st_answer_top") && count("st_answer_top") > 0); i++) {
            // At most 600 waits of 100 ms, about one minute; after that the assertions run anyway
            // and fail if collection is unfinished.
            Thread.sleep(100);
        }
        // Only row 5 qualifies for today; st_meta is not collected for this module, so that table
        // stays absent.
        assertThat(jdbcTemplate.queryForList("SELECT id FROM st_answer", Long.class)).containsExactly(5L);
        assertThat(count("st_answer_sum")).isEqualTo(1);
        assertThat(count("st_answer_top")).isEqualTo(1);
        assertThat(tableExists("st_meta")).isFalse();
    }

    @Test
    void emptyMessageCollectsNothing() {
        // The record is built by hand and goes straight to onMessage, with partition 0, offset 0,
        // a null key and an empty value; not even st_answer gets created.
        messageTopicConsumer.onMessage(new ConsumerRecord<>(TOPIC, 0, 0, null, ""));
        assertThat(tableExists("st_answer")).isFalse();
    }
}
