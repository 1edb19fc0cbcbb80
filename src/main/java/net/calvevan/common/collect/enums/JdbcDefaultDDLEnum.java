/*
 * Maps Java type names, both primitive and fully qualified, to MySQL-style column-definition text.
 * key() gives the type name and value() gives the column clause.
 */
package net.calvevan.common.collect.enums;

import com.we.core.common.enums.IEnum;

public enum JdbcDefaultDDLEnum implements IEnum{
    /**
     * Each clause has leading and trailing spaces, which keep it apart from neighbouring text when
     * concatenated.
     */
    INT("int", " int(3)  DEFAULT '0' "),
    INTEGER("java.lang.Integer", " int(3)  DEFAULT '0' "),
    LONG("long", " bigint(20)  DEFAULT '0' "),
    LONG_PACKAGE("java.lang.Long", " bigint(20)  DEFAULT '0' "),
    DOUB("double", " double  DEFAULT '0' "),
    DOUBLE("java.lang.Double", " double  DEFAULT '0' "),
    /**
     * Float, its wrapper and BigDecimal all map to a double column.
     */
    FLOAT("float", " double  DEFAULT '0' "),
    LFLOAT("java.lang.Float", " double  DEFAULT '0' "),
    /**
     * Strings get varchar(255) with no DEFAULT clause, unlike the numeric and bit entries.
     */
    STRING("java.lang.String", " varchar(255) "),
    DATE("java.util.Date", " datetime  "),
    TIMESTAMP("java.sql.Timestamp", " datetime  "),
    BOOL("boolean", " bit(1)  DEFAULT b'0'  "),
    BOOLEAN("java.util.Boolean", " bit(1)  DEFAULT b'0' "),
    BOOLEAN_LANG("java.lang.Boolean", " bit(1)  DEFAULT b'0' "),
    BIGDECIMAL("java.math.BigDecimal", " double  DEFAULT '0' ")
    ;

    String key;
    String value;
    JdbcDefaultDDLEnum(String key, String value){
        this.key=key;
        this.value=value;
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
