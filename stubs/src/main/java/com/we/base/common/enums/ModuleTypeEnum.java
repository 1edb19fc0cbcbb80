// Stand-in for the framework's ModuleTypeEnum (not served by any registry): the module the project names.
package com.we.base.common.enums;

import com.we.core.common.enums.IEnum;

public enum ModuleTypeEnum implements IEnum {
    CLASSROOM_RECORD(17, "录播教室");

    int key;
    String value;

    ModuleTypeEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int intKey() {
        return key;
    }

    @Override
    public String key() {
        return String.valueOf(key);
    }

    @Override
    public String value() {
        return value;
    }
}
