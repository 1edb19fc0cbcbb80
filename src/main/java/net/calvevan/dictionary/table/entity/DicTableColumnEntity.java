package net.calvevan.dictionary.table.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import net.calvevan.dictionary.table.param.DicTableColumnParam;

/**
 * dic_table_column的一行:主键和DicTableColumnParam的字段
 */
@Data
@TableName("dic_table_column")
public class DicTableColumnEntity extends DicTableColumnParam {
	/**
	 * 主键
	 */
	private Long id;
}
