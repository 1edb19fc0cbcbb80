/*
 * Calls three scheduled collection tasks directly instead of waiting for their schedules, then
 * checks which rows and tables each one produces. MetaDataCollectTask collects today for module
 * type two. ClassroomDataCollectTask collects a fixed range of the classroom module. TestTask
 * collects yesterday into both tables.
 */
package net.calvevan.common.collect.task;

import static org.assertj.core.api.Assertions.assertThat;

import net.calvevan.common.collect.CollectTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class CollectTaskTest extends CollectTestBase {

    @Autowired
    private MetaDataCollectTask metaDataCollectTask;

    @Autowired
    private ClassroomDataCollectTask classroomDataCollectTask;

    @Autowired
    private TestTask testTask;

    @Test
    void runTaskCollectsTodayOfModuleTypeTwo() {
        metaDataCollectTask.runTask();
        // Only row 5 falls on today; st_answer is outside this task, so it is never created.
        assertThat(jdbcTemplate.queryForList("SELECT id FROM st_meta", Long.class)).containsExactly(5L);
        assertThat(tableExists("st_answer")).isFalse();
    }

    @Test
    void runMtTaskCollectsTheFixedRangeOfTheClassroomModule() {
        classroomDataCollectTask.runMtTask();
        assertThat(jdbcTemplate.queryForList("SELECT id FROM st_answer ORDER BY id", Long.class)).containsExactly(1L, 2L, 3L, 4L);
        assertThat(tableExists("st_meta")).isFalse();
    }

    @Test
    void mtTaskCollectsYesterday() {
        testTask.mtTask();
        // Row 6 of each table is the one dated yesterday.
        assertThat(jdbcTemplate.queryForList("SELECT id FROM st_answer", Long.class)).containsExactly(6L);
        assertThat(jdbcTemplate.queryForList("SELECT id FROM st_meta", Long.class)).containsExactly(6L);
    }
}
