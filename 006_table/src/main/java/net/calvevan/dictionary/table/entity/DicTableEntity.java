package net.calvevan.dictionary.table.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

@Data
@TableName("dic_table")
public class DicTableEntity {
    /**
     * 主键
     */
    private Long id;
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
