/*
 * Carries one data source record: its id, display name, and the host, port, database and
 * credentials needed to connect to it.
 */
package net.calvevan.dictionary.table.dto;

import lombok.Data;

@Data
public class DataSourceDto {
    /**
     * 主键
     */
    private long id;
    /**
     * 数据源名称
     */
    private String datasourceName;
    /**
     * 数据库地址
     */
    private String databaseIp;
    /**
     * 数据库端口
     */
    private int databasePort;
    /**
     * 数据库名称
     */
    private String databaseName;
    /**
     * 用户名
     */
    private String username;
    /**
     * 密码
     */
    private String password;
}
