/*
 * Helpers that read JDBC metadata through a JdbcTemplate's data source to check for a table or a
 * named index, and issue MySQL-style DDL to create either one when it is absent. createTable adds
 * a fixed auto-increment uuid key and an execute_time column. It then adds one column per key of a
 * sample row, typed through JdbcDefaultDDLEnum by the value's class name. Each existence check
 * opens its own connection and closes it in finally.
 */
package net.calvevan.common.collect.util;

import com.we.core.common.util.EnumUtil;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import net.calvevan.common.collect.enums.JdbcDefaultDDLEnum;

import org.springframework.jdbc.core.JdbcTemplate;

public class JdbcKeepUtil {
    /**
     * An empty name gives false. The name goes to getTables as a JDBC pattern, so "_" and "%"
     * match as wildcards, and any match of type TABLE gives true.
     */
    public static boolean existTable(String tableName, JdbcTemplate jdbcTemplate) {
        if (Util.isEmpty(tableName)) {
            return false;
        }
        if (Util.isEmpty(jdbcTemplate)) {
            ExceptionUtil.bEx("jdbcTemplate is null");
        }
        Connection connection = null;
        DatabaseMetaData dbMetaData = null;
        try {
            connection = jdbcTemplate.getDataSource().getConnection();
            dbMetaData = connection.getMetaData();
        } catch (SQLException e) {
            if (null != connection) {
                try {
                    connection.close();
                } catch (SQLException e1) {
                    e1.printStackTrace();
                }
            }
            // If no connection or metadata can be obtained, the call ends with an exception built
            // by ExceptionUtil.bEx.
            throw ExceptionUtil.bEx("获取数据库连接失败");
        }
        String[] types = {"TABLE"};
        ResultSet rs = null;
        try {
            rs = dbMetaData.getTables(null, null, tableName, types);
            if (rs.next()) {
                // Returning here still runs the finally block, which closes the connection; an
                // SQLException during the lookup is printed and gives false.
                return true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            rs = null;
            try {
                connection.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * An existing table is left unchanged, so keys that first appear in a later sample row get no
     * column.
     */
    public static void createTable(String tableName, JdbcTemplate jdbcTemplate, Map<String, Object> fields) {
        boolean existFlag = JdbcKeepUtil.existTable(tableName, jdbcTemplate);
        if (!existFlag) {
            String sql = buildSql4TableCreate(tableName, fields);
            jdbcTemplate.update(sql);
        }
    }

    /**
     * Fields {a_id:0L} give "create Table `t`(uuid int auto_increment primary key not
     * null,`execute_time` timestamp(0) NOT NULL DEFAULT CURRENT_TIMESTAMP ,`a_id`" followed by the
     * enum text for java.lang.Long and then the ENGINE clause. Columns follow the map's iteration
     * order.
     */
    private static String buildSql4TableCreate(String tableName, Map<String, Object> fields) {
        StringBuffer sql = new StringBuffer();
        sql.append("create Table `").append(tableName).append("`(");
        sql.append("uuid int auto_increment primary key not null,");
        sql.append("`execute_time` timestamp(0) NOT NULL DEFAULT CURRENT_TIMESTAMP ");
        for (String key : fields.keySet()) {
            // Every value must be non-null because its class name selects the type; the fallback
            // sample in CollectService supplies defaults for nulls.
            JdbcDefaultDDLEnum anEnum = EnumUtil.get(JdbcDefaultDDLEnum.class, fields.get(key).getClass().getName());
            //设置数据类型
            sql.append(",").append("`" + key + "`").append(anEnum.value());
        }
        sql.append(") ENGINE=InnoDB DEFAULT CHARSET=utf8 ROW_FORMAT=DYNAMIC ;");
        return sql.toString();
    }


    /**
     * Java class names mapped to MySQL column type text, filled in by an instance initializer of
     * an anonymous HashMap subclass.
     */
    private static HashMap<String, String> map = new HashMap<String, String>() {
        {
            put("java.lang.Integer", "int(11)");
            put("java.lang.Long", "bigint(20)");
            put("java.lang.Boolean", "bit(1)");
            put("java.lang.Char", "char(6)");
            put("java.sql.Timestamp", "datetime NOT NULL COMMENT");
        }

    };

    /**
     * Always returns true. A failing CREATE INDEX raises the exception thrown by
     * jdbcTemplate.update. For example, table "t" and column " c " give the index name "pk_t_c"
     * and the statement "create index pk_t_c on t( c )".
     */
    public static boolean createIndexes(JdbcTemplate jdbcTemplate, String tabName, String pkName) {
        boolean flag = true;
        //索引名称确保唯一:防止重复
        String indexName = "pk_" + tabName + "_" + pkName.trim();
        //SQL语句成功与否flag无须确保
        if (!existIndexs(tabName, indexName, jdbcTemplate)) {
            //添加新索引
            String sql = "create index " + indexName + " on " + tabName + "(" + pkName + ")";
            jdbcTemplate.update(sql);
        }
        return flag;
    }

    public static boolean existIndexs(String tableName, String indexName, JdbcTemplate jdbcTemplate) {
        if (Util.isEmpty(tableName)) {
            return false;
        }
        if (Util.isEmpty(jdbcTemplate)) {
            ExceptionUtil.bEx("jdbcTemplate is null");
        }
        Connection connection = null;
        DatabaseMetaData dbMetaData = null;
        try {
            connection = jdbcTemplate.getDataSource().getConnection();
            dbMetaData = connection.getMetaData();
        } catch (SQLException e) {
            if (null != connection) {
                try {
                    connection.close();
                } catch (SQLException e1) {
                    e1.printStackTrace();
                }
            }
            throw ExceptionUtil.bEx("获取数据库连接失败");
        }
        ResultSet rs = null;
        try {
            // unique=false lists every index of the table, not only unique ones, and
            // approximate=false asks for accurate data.
            rs = dbMetaData.getIndexInfo(null, null, tableName, false, false);
            while (rs.next()) {
                String index_name = rs.getString("INDEX_NAME");
                // The match is an exact, case-sensitive string comparison against the generated
                // index name.
                if (index_name.equals(indexName)) {
                    return true;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            rs = null;
            try {
                connection.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    public static void main(String[] args) {
    }
}
