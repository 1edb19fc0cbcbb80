/*
 * Declares operations driven by CollectArbitrarilyParam: listing rows as column-to-value maps for
 * a given database name, deleting by parameter, and saving a list of maps under a table name.
 */
package net.calvevan.common.collect.service;

import java.util.List;
import java.util.Map;

import net.calvevan.common.collect.param.CollectArbitrarilyParam;

/**
 * 对指教库进行操作的方法集合
 *
 */
public interface ICollectBaseService {

    /**
     * 按任意参数查询数据
     */
    List<Map<String, Object>> listAllByArbitrarilyParameters(CollectArbitrarilyParam param, String db);

    /**
     * 按参数删除数据
     */
    void delete(CollectArbitrarilyParam param);

    void saveListMap(String tableName, Map<String, Object> params, List<Map<String, Object>> list);

}
