package com.lorvolin.model;

import java.io.Serializable;

/**
 * One row of the quick reorder list: a header row has a name, a product row holds its
 * QuickReorderProducts as the object. Screen state only, never sent as JSON.
 */
public class QuickReorderType implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean checked;

    private String name;

    private Object object;

    public boolean isChecked() {
        return checked;
    }

    public String getName() {
        return name;
    }

    public Object getObject() {
        return object;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
