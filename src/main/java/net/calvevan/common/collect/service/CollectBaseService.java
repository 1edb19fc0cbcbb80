/*
 * Spring service that passes list, delete and batch-save requests for collected data straight to
 * the injected CollectBaseDao mapper, adding no checks or changes of its own.
 */
package net.calvevan.common.collect.service;

import com.we.core.db.ds.DataSource;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import net.calvevan.common.collect.dao.CollectBaseDao;
import net.calvevan.common.collect.param.CollectArbitrarilyParam;

import org.springframework.stereotype.Service;

@Service
public class CollectBaseService implements ICollectBaseService {

    @Resource
    private CollectBaseDao collectBaseDao;

    @DataSource
    @Override
    public List<Map<String, Object>> listAllByArbitrarilyParameters(CollectArbitrarilyParam param, String db) {

        // Returns the mapper's rows as they are, each row a map from string key to value.
        return collectBaseDao.listByArbitrarilyParameters(param);
    }

    @Override
    public void delete(CollectArbitrarilyParam param) {

        collectBaseDao.delete(param);
    }

    @Override
    public void saveListMap(String tableName, Map<String, Object> params, List<Map<String, Object>> list) {

        // One mapper call saves the whole list under the given table name.
        collectBaseDao.saveListMap(tableName, params, list);
    }


}
