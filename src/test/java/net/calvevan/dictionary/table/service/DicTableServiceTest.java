/*
 * Tests the dictionary services against the seeded tables. It covers add, update, list and delete
 * of table entries one at a time and of column entries in batches, plus paging with a total count.
 * It also covers listTableAndColumn, which returns a table entry with its columns and data source.
 * Lists take either an id list or a map from column name to value, and a null page means no
 * paging.
 */
package net.calvevan.dictionary.table.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.we.core.db.page.Page;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.calvevan.common.collect.CollectTestBase;
import net.calvevan.dictionary.table.dto.DicTableColumnDto;
import net.calvevan.dictionary.table.dto.DicTableDto;
import net.calvevan.dictionary.table.dto.TableDicTableColumnDto;
import net.calvevan.dictionary.table.param.DicTableAddParam;
import net.calvevan.dictionary.table.param.DicTableArbitrarilyParam;
import net.calvevan.dictionary.table.param.DicTableColumnAddParam;
import net.calvevan.dictionary.table.param.DicTableColumnUpdateParam;
import net.calvevan.dictionary.table.param.DicTableUpdateParam;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class DicTableServiceTest extends CollectTestBase {

    @Autowired
    private DicTableBaseService dicTableBaseService;

    @Autowired
    private DicTableColumnBaseService dicTableColumnBaseService;

    @Test
    void tableServiceAddsUpdatesListsAndDeletes() {
        DicTableAddParam add = new DicTableAddParam();
        add.setTableName("st_new");
        add.setType(3);
        DicTableDto added = dicTableBaseService.addOne(add);
        // The seed data holds four dic_table rows, so the new generated id must exceed 4.
        assertThat(added.getId()).isGreaterThan(4);

        DicTableUpdateParam update = new DicTableUpdateParam();
        update.setId(added.getId());
        update.setTableName("st_renamed");
        update.setType(4);
        // updateOne returns the number of rows changed, so 1 means the id matched.
        assertThat(dicTableBaseService.updateOne(update)).isEqualTo(1);

        List<Long> ids = Collections.singletonList(added.getId());
        // A null Page returns every match without limit.
        assertThat(dicTableBaseService.list(ids, null)).extracting(DicTableDto::getTableName).containsExactly("st_renamed");
        // The map key is the column name, and each entry must match; type 4 now matches the seeded
        // st_answer_top and the renamed row.
        assertThat(dicTableBaseService.list(Collections.singletonMap("type", 4), null)).extracting(DicTableDto::getTableName)
                .containsExactlyInAnyOrder("st_answer_top", "st_renamed");

        assertThat(dicTableBaseService.delete(added.getId())).isEqualTo(1);
        // Once deleted, the same id list finds nothing.
        assertThat(dicTableBaseService.list(ids, null)).isEmpty();
    }

    @Test
    void columnServiceAddsUpdatesListsAndDeletesInBatches() {
        DicTableColumnAddParam first = new DicTableColumnAddParam();
        first.setTableId(4);
        first.setFieldName("id");
        DicTableColumnAddParam second = new DicTableColumnAddParam();
        second.setTableId(4);
        second.setFieldName("gain_score");
        // The test relies on the returned list following the input order, so index 1 is the
        // gain_score column with its generated id.
        List<DicTableColumnDto> added = dicTableColumnBaseService.addBatch(Arrays.asList(first, second));

        DicTableColumnUpdateParam update = new DicTableColumnUpdateParam();
        update.setId(added.get(1).getId());
        update.setTableId(4);
        update.setFieldName("score");
        // Renames gain_score to score; the batch reports 1 row changed in total.
        assertThat(dicTableColumnBaseService.updateBatch(Collections.singletonList(update))).isEqualTo(1);

        // table_id is the column name, not the property; table 4 had no seeded columns, since only
        // the two added ones come back.
        assertThat(dicTableColumnBaseService.list(Collections.singletonMap("table_id", 4), null))
                .extracting(DicTableColumnDto::getFieldName).containsExactlyInAnyOrder("id", "score");

        List<Long> ids = Arrays.asList(added.get(0).getId(), added.get(1).getId());
        // The batch delete reports 2, one row per id.
        assertThat(dicTableColumnBaseService.delete(ids)).isEqualTo(2);
        assertThat(dicTableColumnBaseService.list(ids, null)).isEmpty();
    }

    @Test
    void pageHoldsOnePageAndTheTotal() {
        // Page 2 of size 3 over 4 rows holds only the fourth row, so 1 record, while the total
        // still counts all 4.
        Page<DicTableDto> page = dicTableBaseService.listPageByArbitrarilyParameters(new DicTableArbitrarilyParam(), new Page<>(2, 3));
        assertThat(page.getRecords()).hasSize(1);
        assertThat(page.getTotal()).isEqualTo(4);
        // Page 1 of size 2 over ids 1 to 3 returns the first 2 rows.
        assertThat(dicTableBaseService.list(Arrays.asList(1L, 2L, 3L), new Page<>(1, 2))).hasSize(2);
    }

    @Test
    void listTableAndColumnFillsColumnsAndDataSource() {
        DicTableArbitrarilyParam param = new DicTableArbitrarilyParam();
        param.setTableName("st_answer");
        // One dic_table row matches st_answer; its databaseName comes from its data source, and
        // its two column entries come back in any order.
        List<TableDicTableColumnDto> list = dicTableBaseService.listTableAndColumn(param);
        assertThat(list).hasSize(1);
        assertThat(list.get(0).getDatabaseName()).isEqualTo("collect_source");
        assertThat(list.get(0).getDicTableColumnDtoList()).extracting(DicTableColumnDto::getFieldName)
                .containsExactlyInAnyOrder("creater_id", "gain_score");
        assertThat(list.get(0).getDataSourceDto().getDatasourceName()).isEqualTo("source");
    }
}
