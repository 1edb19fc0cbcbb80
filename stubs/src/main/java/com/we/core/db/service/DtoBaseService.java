// Stand-in for the framework's DtoBaseService (not served by any registry): CRUD of one entity through its
// MyBatis-Plus mapper, handing params in and DTOs out.
package com.we.core.db.service;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ResolvableType;

public abstract class DtoBaseService<D extends BaseMapper<E>, E, DTO> {

    @Autowired
    protected D mapper;

    private final Class<?>[] generics = ResolvableType.forClass(getClass()).as(DtoBaseService.class).resolveGenerics();

    @SuppressWarnings("unchecked")
    private E toEntity(Object param) {
        E entity = (E) BeanUtils.instantiateClass(generics[1]);
        BeanUtils.copyProperties(param, entity);
        return entity;
    }

    @SuppressWarnings("unchecked")
    private List<DTO> toDtoList(List<E> entities) {
        return BeanTransferUtil.toList(entities, (Class<DTO>) generics[2]);
    }

    /**
     * Inserts the param as a new row and returns it as a DTO holding the new id.
     */
    public DTO add(Object param) {
        E entity = toEntity(param);
        mapper.insert(entity);
        return toDtoList(Collections.singletonList(entity)).get(0);
    }

    public List<DTO> batchAdd(List<?> params) {
        return params.stream().map(this::add).collect(Collectors.toList());
    }

    /**
     * Updates the row with the param's id; returns the rows touched.
     */
    public int update(Object param) {
        return mapper.updateById(toEntity(param));
    }

    public int batchUpdate(List<?> params) {
        return params.stream().mapToInt(this::update).sum();
    }

    public int delete(long id) {
        return mapper.deleteById(id);
    }

    public int batchDelete(List<Long> ids) {
        return mapper.deleteBatchIds(ids);
    }

    public List<DTO> list(List<Long> ids, Page page) {
        return select(new QueryWrapper<E>().in("id", ids), page);
    }

    /**
     * Rows whose columns equal the map's values, keyed by column name.
     */
    public List<DTO> list(Map<String, Object> columnValues, Page page) {
        return select(new QueryWrapper<E>().allEq(columnValues), page);
    }

    /**
     * A null page selects every matching row; otherwise one page of them, and the page receives them.
     */
    @SuppressWarnings("unchecked")
    private List<DTO> select(Wrapper<E> wrapper, Page page) {
        if (page == null) {
            return toDtoList(mapper.selectList(wrapper));
        }
        List<DTO> list = toDtoList(mapper.selectPage((Page<E>) page, wrapper).getRecords());
        page.setList(list);
        return list;
    }
}
