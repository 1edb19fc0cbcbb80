package net.calvevan.dictionary.table.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import net.calvevan.dictionary.table.param.DicTableParam;

/**
 * dic_table的一行:主键和DicTableParam的字段
 */
@Data
@TableName("dic_table")
public class DicTableEntity extends DicTableParam {
    /**
     * 主键
     */
    private Long id;
}
