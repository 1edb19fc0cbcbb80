/*
 * Checks how CollectArbitrarilyParam rewrites its SQL. For type 2 it collapses each whitespace run
 * to one space and prefixes every table named right after FROM or JOIN, in any letter case, with
 * the given schema. Subqueries in parentheses and FROM inside function calls stay unprefixed.
 * Other types keep the SQL exactly as given. The last test captures what main prints.
 */
package net.calvevan.common.collect.param;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class CollectArbitrarilyParamTest {

    @Test
    void typeTwoQualifiesTheTablesAfterFromAndJoin() {
        CollectArbitrarilyParam param = new CollectArbitrarilyParam(
                "select *  from\n\tbe_answer r left join\tbe_exercise e\nJOIN br_release l FROM  be_x", "src", 2, "b", "e");
        // The double space, newline and tab all become single spaces, and each of the four tables
        // gains the src. prefix.
        assertEquals("select * from src.be_answer r left join src.be_exercise e JOIN src.br_release l FROM src.be_x",
                param.getTableSql());
    }

    @Test
    void typeTwoLeavesSubqueriesAndFunctionCallsUnprefixed() {
        CollectArbitrarilyParam param = new CollectArbitrarilyParam(
                "SELECT a.id, EXTRACT(DAY FROM update_time) d FROM (\n\tSELECT id, update_time FROM be_answer) a", "src", 2, "b", "e");
        // The opening parenthesis after FROM is not treated as a table name, and EXTRACT(DAY FROM
        // update_time) keeps its FROM untouched.
        assertEquals("SELECT a.id, EXTRACT(DAY FROM update_time) d FROM ( SELECT id, update_time FROM src.be_answer) a",
                param.getTableSql());
    }

    @Test
    void otherTypesKeepTheSqlAsGiven() {
        String sql = "select *  from\n\tst_answer";
        assertEquals(sql, new CollectArbitrarilyParam(sql, "src", 3, "b", "e").getTableSql());
    }

    @Test
    void mainPrintsTheSelectList() {
        // System.out is swapped for a buffer and restored in finally, so a failing main cannot
        // leave later tests printing into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            CollectArbitrarilyParam.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // The printout is a bracketed list with each select item on its own line after a newline
        // and a tab.
        assertTrue(printed.toString().startsWith("[\n\tr.id, \n\tifnull( e.term_id"), printed.toString());
        assertTrue(printed.toString().contains("\tifnull( qr.score,  0 ) score\n]"), printed.toString());
    }
}
