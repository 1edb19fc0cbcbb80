/*
 * Gives every integration test subclass the running application, its JdbcTemplate and two query
 * helpers. count wraps a table name, with an optional WHERE clause, in SELECT COUNT(*).
 * tableExists builds on count to look a table up in the current schema.
 */
package net.calvevan.common.collect;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.kafka.test.context.EmbeddedKafka;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.jdbc.Sql;

/**
 * The whole program on the test database, with an embedded Kafka broker; every test starts from collect-data.sql.
 */
@SpringBootTest(classes = CollectApplication.class)
@AutoConfigureMockMvc
@ActiveProfiles("test")
@EmbeddedKafka(topics = "big-data-collect")
@Sql("/collect-data.sql")
public abstract class CollectTestBase {

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    /**
     * The argument is raw SQL placed after FROM, for example "st_answer WHERE note IS NULL"; it is
     * concatenated into the query, not bound.
     */
    protected int count(String sql) {
        return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sql, Integer.class);
    }

    protected boolean tableExists(String tableName) {
        // DATABASE() limits the lookup to the connection's own schema, so tables of the same name
        // in other schemas are not counted.
        return count("information_schema.tables WHERE table_schema = DATABASE() AND table_name = '" + tableName + "'") > 0;
    }
}
