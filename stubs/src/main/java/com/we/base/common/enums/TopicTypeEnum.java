// Stand-in for the framework's TopicTypeEnum (not served by any registry): the Kafka topic the project names.
package com.we.base.common.enums;

import com.we.core.common.enums.IEnum;

public enum TopicTypeEnum implements IEnum {
    BIG_DATA_COLLECT_TOPIC("BIG_DATA_COLLECT", "big-data-collect");

    String key;
    String value;

    TopicTypeEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String key() {
        return key;
    }

    @Override
    public String value() {
        return value;
    }
}
