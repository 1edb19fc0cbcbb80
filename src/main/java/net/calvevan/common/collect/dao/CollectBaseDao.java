package net.calvevan.common.collect.dao;

import java.util.List;
import java.util.Map;

import net.calvevan.common.collect.param.CollectArbitrarilyParam;

import org.apache.ibatis.annotations.Param;

/**
 * <b>功能：</b>对于采集源数据的增删改查的DAO层，功能方法
 */
public interface CollectBaseDao {

    /**
     * 功能:按任意参数列出数据
     *
     * @param param 参数
     * @return 返回结果
     */
    List<Map<String, Object>> listByArbitrarilyParameters(@Param("param") CollectArbitrarilyParam param);

    /**
     * 功能:删除数据
     *
     * @param param 参数
     */
    void delete(@Param("param") CollectArbitrarilyParam param);

    /**
     * 功能:保存Map数据
     *
     * @param tableName 表名
     * @param params    参数
     * @param list      数据
     */
    void saveListMap(@Param("tableName") String tableName,
            @Param("params") Map<String, Object> params, @Param("list") List<Map<String, Object>> list);
}
