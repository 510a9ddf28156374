package com.lorvolin.model;

import java.io.Serializable;

/**
 * One row of the refine list: a section label, or a price, category or attribute filter held as
 * the object. Screen state only, never sent as JSON.
 */
public class RefineType implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean filterLabel;

    private Object object;

    private String type;

    public boolean isFilterLabel() {
        return filterLabel;
    }

    public Object getObject() {
        return object;
    }

    public String getType() {
        return type;
    }

    public void setFilterLabel(boolean filterLabel) {
        this.filterLabel = filterLabel;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setType(String type) {
        this.type = type;
    }
}
