/*
 * Boots the collection service as a Spring Boot application that scans every net.calvevan package,
 * registers MyBatis mappers from any dao package and turns on scheduled tasks. It adds two beans.
 * A MyBatis-Plus interceptor turns paged mapper selects into LIMIT queries with a count. A Kafka
 * listener container hands each record of the big-data collection topic to MessageTopicConsumer.
 */
package net.calvevan.common.collect;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.we.base.common.enums.TopicTypeEnum;

import net.calvevan.common.collect.service.MessageTopicConsumer;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.kafka.core.ConsumerFactory;
import org.springframework.kafka.listener.ContainerProperties;
import org.springframework.kafka.listener.KafkaMessageListenerContainer;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 采集服务启动类
 */
@SpringBootApplication(scanBasePackages = "net.calvevan")
@MapperScan("net.calvevan.**.dao")
@EnableScheduling
public class CollectApplication {

    public static void main(String[] args) {
        SpringApplication.run(CollectApplication.class, args);
    }

    /**
     * 分页插件
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // The MariaDB dialect decides the paging SQL; paged selects such as DtoBaseService.select
        // depend on this interceptor to fill a page's records and total.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }

    /**
     * 大数据采集topic的消费者
     */
    @Bean
    public KafkaMessageListenerContainer<Integer, String> messageTopicContainer(
            ConsumerFactory<Integer, String> consumerFactory, MessageTopicConsumer messageTopicConsumer) {
        // The topic name is the enum's value, big-data-collect, the same topic the embedded test
        // broker creates.
        ContainerProperties properties = new ContainerProperties(TopicTypeEnum.BIG_DATA_COLLECT_TOPIC.value());
        properties.setMessageListener(messageTopicConsumer);
        // Spring starts this container together with the context, so consumption begins at
        // startup; keys are Integer and values String, matching the injected consumer factory.
        return new KafkaMessageListenerContainer<>(consumerFactory, properties);
    }
}
