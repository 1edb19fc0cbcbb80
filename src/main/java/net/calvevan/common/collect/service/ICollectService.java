package net.calvevan.common.collect.service;

import net.calvevan.common.collect.param.CollectSearchParam;

public interface ICollectService{

    /**
     * 入库方法，主要用于初始化数据库的数据结构
     * @param param
     */
    void initView(CollectSearchParam param);

    /**
     * 真正将数据入统计库
     * @param param
     */
    int insertDataView(CollectSearchParam param);

    /**
     * 初始化表的索引
     * @param param
     */
    void initIndexes(CollectSearchParam param);
}
