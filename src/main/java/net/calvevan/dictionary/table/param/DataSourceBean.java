/*
 * Holds the connection settings of one data source. It is built only from a DataSourceBeanBuilder,
 * whose all-arguments constructor takes the six values in field order.
 */
package net.calvevan.dictionary.table.param;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 数据源连接信息
 */
@Data
public class DataSourceBean {
    private String name;
    private String ip;
    private int port;
    private String databaseName;
    private String username;
    private String password;

    /**
     * Copies each builder field one to one; the builder's private fields are reachable here
     * because it is a nested class.
     */
    public DataSourceBean(DataSourceBeanBuilder builder) {
        this.name = builder.name;
        this.ip = builder.ip;
        this.port = builder.port;
        this.databaseName = builder.databaseName;
        this.username = builder.username;
        this.password = builder.password;
    }

    @AllArgsConstructor
    public static class DataSourceBeanBuilder {
        private String name;
        private String ip;
        private int port;
        private String databaseName;
        private String username;
        private String password;
    }
}
