/*
 * Holds the data source for the current thread through static calls: setDataSource stores it and
 * getDataSource reads it.
 */
package net.calvevan.dictionary.table.util;

import net.calvevan.dictionary.table.param.DataSourceBean;

public class DataSourceContext
{
    // Per-thread data source, inherited by child threads
    private static ThreadLocal<DataSourceBean> threadLocal = new InheritableThreadLocal<>();

    public static DataSourceBean getDataSource()
    {
        return threadLocal.get();
    }

    public static void setDataSource(DataSourceBean dataSourceBean)
    {
        threadLocal.set(dataSourceBean);
    }

    /**
     * Removes the value, so getDataSource returns null on this thread until the next setDataSource
     * call.
     */
    public static void toDefault()
    {
        threadLocal.remove();
    }
}
