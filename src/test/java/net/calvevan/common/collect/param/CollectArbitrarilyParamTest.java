package net.calvevan.common.collect.param;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CollectArbitrarilyParamTest {

    @Test
    void typeTwoQualifiesTheTablesAfterFromAndJoin() {
        CollectArbitrarilyParam param = new CollectArbitrarilyParam(
                "select *  from\n\tbe_answer r left join\tbe_exercise e\nJOIN br_release l FROM  be_x", "src", 2, "b", "e");
        assertEquals("select * from src.be_answer r left join src.be_exercise e JOIN src.br_release l FROM src.be_x",
                param.getTableSql());
    }

    @Test
    void otherTypesKeepTheSqlAsGiven() {
        String sql = "select *  from\n\tst_answer";
        assertEquals(sql, new CollectArbitrarilyParam(sql, "src", 3, "b", "e").getTableSql());
    }
}
