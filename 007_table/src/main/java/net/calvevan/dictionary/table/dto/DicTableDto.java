package net.calvevan.dictionary.table.dto;

import lombok.Data;

@Data
public class DicTableDto {
    /**
     * 主键
     */
    private long id;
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
    /**
     * 索引字段,以;分隔
     */
    private String indexsName;
    /**
     * 数据源的数据库名称
     */
    private String databaseName;
}
