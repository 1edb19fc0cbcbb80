/*
 * Drives the collection endpoints under /work/collect/ through MockMvc and checks the resulting
 * tables with SQL. Each call must answer the body success. The tests cover repeated and
 * overlapping runs of one item, a run of all items, month-stepped and filtered runs, and index
 * creation. They also check the refusal when tableName is missing.
 */
package net.calvevan.common.collect.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import net.calvevan.common.collect.CollectTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.MockMvc;

class CollectControllerTest extends CollectTestBase {

    @Autowired
    private MockMvc mockMvc;

    /**
     * Every endpoint here answers the plain text success; any other body fails the test.
     */
    private void call(String url) throws Exception {
        mockMvc.perform(get("/work/collect/" + url)).andExpect(content().string("success"));
    }

    @Test
    void initCollectStoresTheDaysOnceAndKeepsNulls() throws Exception {
        call("init-collect?tableName=st_answer&beginTime=2020-01-10&endTime=2020-01-11");
        // Running the same range twice must leave no duplicates, so ids 1, 2 and 3 appear once
        // each.
        call("init-collect?tableName=st_answer&beginTime=2020-01-10&endTime=2020-01-11");
        assertThat(jdbcTemplate.queryForList("SELECT id FROM st_answer ORDER BY id", Long.class)).containsExactly(1L, 2L, 3L);
        // no source row is complete, so row 0 is the sample; its NULL stays NULL
        assertThat(count("st_answer WHERE note IS NULL")).isEqualTo(3);

        // A range inside the days already stored adds nothing, so the count stays at 3.
        call("init-collect?tableName=st_answer&beginTime=2020-01-11&endTime=2020-01-11");
        assertThat(count("st_answer")).isEqualTo(3);

        // Without tableName the request throws instead of answering, and the root cause carries
        // the check's message.
        Exception refused = assertThrows(Exception.class, () -> mockMvc.perform(get("/work/collect/init-collect?beginTime=2020-01-10&endTime=2020-01-11")));
        assertThat(refused).hasRootCauseMessage("必须指定tableName");
    }

    @Test
    void initCollectAllRunsEveryItemInTypeOrder() throws Exception {
        // One call over 2020-01-10 to 2020-01-11 fills every item.
        call("init-collect-all?beginTime=2020-01-10&endTime=2020-01-11");
        assertThat(count("st_answer")).isEqualTo(3);
        assertThat(count("st_meta")).isEqualTo(3);
        // Expected sums ordered by creater_id are 8.0 then 4.0, and st_answer_top holds a single
        // row equal to the first sum.
        assertThat(jdbcTemplate.queryForList("SELECT gain_score FROM st_answer_sum ORDER BY creater_id", Double.class)).containsExactly(8.0, 4.0);
        assertThat(jdbcTemplate.queryForObject("SELECT gain_score FROM st_answer_top", Double.class)).isEqualTo(8.0);
    }

    @Test
    void monthStepRunsTheGivenTypeOrTypesTwoToFourUpToEndTime() throws Exception {
        // type=2 limits the run to items of that type, so st_answer is filled but st_answer_sum is
        // never created.
        call("init-collect-all-month-step?beginTime=2020-01-01&endTime=2020-01-15&type=2");
        // the row of 2020-01-20 lies after endTime
        assertThat(jdbcTemplate.queryForList("SELECT id FROM st_answer ORDER BY id", Long.class)).containsExactly(1L, 2L, 3L);
        assertThat(tableExists("st_answer_sum")).isFalse();

        // Without type the run covers types two to four, so the sum and top tables appear with 2
        // rows and 1 row.
        call("init-collect-all-month-step?beginTime=2020-01-01&endTime=2020-01-15");
        assertThat(count("st_answer_sum")).isEqualTo(2);
        assertThat(count("st_answer_top")).isEqualTo(1);
    }

    @Test
    void initCollectManualAppliesTheFilters() throws Exception {
        // moduleType=17 is ModuleTypeEnum.CLASSROOM_RECORD. With type=2 it collects four st_answer
        // rows from 2020-01-10 through 2020-01-20, with the end day included, and leaves st_meta
        // uncreated.
        call("init-collect-manual?beginTime=2020-01-10&endTime=2020-01-20&type=2&moduleType=17");
        assertThat(count("st_answer")).isEqualTo(4);
        assertThat(tableExists("st_meta")).isFalse();
    }

    @Test
    void initIndexesCreatesEachNamedIndexOnce() throws Exception {
        call("init-collect?tableName=st_answer&beginTime=2020-01-10&endTime=2020-01-11");
        // The second call must still answer success, so an index that already exists does not make
        // the request fail.
        call("init-indexes?tableName=st_answer");
        call("init-indexes?tableName=st_answer");
        // Expected index names follow pk_, then the table, then _, then the field, next to the
        // primary key.
        assertThat(jdbcTemplate.queryForList("SELECT DISTINCT index_name FROM information_schema.statistics WHERE table_schema = DATABASE() AND table_name = 'st_answer'", String.class))
                .containsExactlyInAnyOrder("PRIMARY", "pk_st_answer_creater_id", "pk_st_answer_update_time");
    }
}
