/*
 * Carries one column's dictionary data, tied to its table through tableId, plus creator and
 * application ids; Lombok @Data generates getters, setters, equals, hashCode and toString.
 */
package net.calvevan.dictionary.table.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;

/**
 * tableId, createrId and appId are primitive longs, so an unset value reads as 0, never null.
 */
@Data
public class DicTableColumnParam extends BaseParam {
	/**
	 * 表id
	 */
	private long tableId;
	/**
	 * 字段名称
	 */
	private String fieldName;
	/**
	 * 描述
	 */
	private String comments;
	/**
	 * jdbc类型
	 */
	private String jdbcType;
	/**
	 * java 类型
	 */
	private String javaType;
	/**
	 * java字段名称
	 */
	private String javaField;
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
