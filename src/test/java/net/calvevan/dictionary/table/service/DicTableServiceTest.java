package net.calvevan.dictionary.table.service;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import net.calvevan.common.collect.CollectTestBase;
import net.calvevan.dictionary.table.dto.DicTableColumnDto;
import net.calvevan.dictionary.table.dto.TableDicTableColumnDto;
import net.calvevan.dictionary.table.param.DicTableArbitrarilyParam;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class DicTableServiceTest extends CollectTestBase {

    @Autowired
    private IDicTableBaseService dicTableBaseService;

    @Test
    void listTableAndColumnFillsColumnsAndDataSource() {
        DicTableArbitrarilyParam param = new DicTableArbitrarilyParam();
        param.setTableName("st_answer");
        List<TableDicTableColumnDto> list = dicTableBaseService.listTableAndColumn(param);
        assertThat(list).hasSize(1);
        assertThat(list.get(0).getDatabaseName()).isEqualTo("collect_source");
        assertThat(list.get(0).getDicTableColumnDtoList()).extracting(DicTableColumnDto::getFieldName)
                .containsExactlyInAnyOrder("creater_id", "gain_score");
        assertThat(list.get(0).getDataSourceDto().getDatasourceName()).isEqualTo("source");
    }
}
