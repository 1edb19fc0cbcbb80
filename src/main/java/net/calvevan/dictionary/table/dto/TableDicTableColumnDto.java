/*
 * Bundles one table's dictionary record with its list of column records and its data source, with
 * Lombok generating the accessors.
 */
package net.calvevan.dictionary.table.dto;

import java.util.List;

import lombok.Data;

@Data
public class TableDicTableColumnDto extends DicTableDto {
    private List<DicTableColumnDto> dicTableColumnDtoList;
    private DataSourceDto dataSourceDto;
}
