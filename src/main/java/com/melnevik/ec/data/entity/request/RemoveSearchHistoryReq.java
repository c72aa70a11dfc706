/*
 * Holds a clear-all flag and one record id for deleting search history. Both use boxed types, so
 * each stays null until set, which is distinct from false or 0.
 */
package com.melnevik.ec.data.entity.request;

/**
 * 清空/删除某条 搜索记录 请求实体类
 */
public class RemoveSearchHistoryReq {
    //| clearAll | boolean | 是否全部删除                         |
    //| id       | int     | 主键id（若传入则代表删除此条搜索记录） |
    private Boolean clearAll;
    private Integer id;

    public Boolean getClearAll() {
        return clearAll;
    }

    public void setClearAll(Boolean clearAll) {
        this.clearAll = clearAll;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
