/*
 * Parameters for adding a column, identical to DicTableColumnParam's fields.
 */
package net.calvevan.dictionary.table.param;

import lombok.Data;

@Data
public class DicTableColumnAddParam extends DicTableColumnParam {
}
