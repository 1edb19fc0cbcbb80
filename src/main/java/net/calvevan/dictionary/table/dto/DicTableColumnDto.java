/*
 * The column fields of DicTableColumnParam plus the row's primitive id, as services return them.
 */
package net.calvevan.dictionary.table.dto;

import lombok.Data;
import net.calvevan.dictionary.table.param.DicTableColumnParam;

@Data
public class DicTableColumnDto extends DicTableColumnParam {
	/**
	 * 主键
	 */
	private long id;
}
