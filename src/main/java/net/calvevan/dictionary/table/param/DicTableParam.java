/*
 * Carries a table's dictionary data, including its name, entity class name, creation SQL, data
 * source and maintenance mode, with the creator and application ids; Lombok supplies the
 * accessors.
 */
package net.calvevan.dictionary.table.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;

/**
 * type, moduleType, createrId and appId are primitives, so an unset value arrives as 0, not null,
 * while the String fields stay null.
 */
@Data
public class DicTableParam extends BaseParam {
    /**
     * 表名
     */
    private String tableName;
    /**
     * 实体名称
     */
    private String className;
    /**
     * 建表sql
     */
    private String tableSql;
    /**
     * 数据源
     */
    private String dataSource;
    /**
     * 描述
     */
    private String comments;
    /**
     * 维护方式
     */
    private int type;
    /**
     * 模块
     */
    private int moduleType;
    /**
     * 排序
     */
    private String sort;
    /**
     * 创建者
     */
    private long createrId;
    /**
     * 应用ID
     */
    private long appId;
}
