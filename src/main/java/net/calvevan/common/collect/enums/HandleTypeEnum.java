/*
 * Lists the data-handling stages, each pairing a numeric code with a label. The code is available
 * both as an int and, through IEnum, as a string.
 */
package net.calvevan.common.collect.enums;

import com.we.core.common.enums.IEnum;

/**
 *
 * 数据处理type
 */
public enum HandleTypeEnum implements IEnum{
    /**
     * 数据入库
     */
    MT(2, "业务源数据"),
    /**
     * 第一次清洗
     */
    QX(3, "业务清洗"),

    /**
     * 第二次清洗
     */
    QX4(4, "第二次清洗");


    /**
     * 枚举的键
     */
    int key;

    /**
     * 枚举的值
     */
    String value;

    HandleTypeEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int intKey() {
        return key;
    }

    @Override
    public String key() {
        // Returns the decimal text of the int code, so QX gives "3". Use intKey() where a number
        // is needed.
        return String.valueOf(key);
    }

    @Override
    public String value() {
        return value;
    }
}
