/*
 * A plain holder for an attribute's name, display name, internal name and count, all strings. It
 * has no JSON key annotations and is not Serializable, so it cannot go where Java serialization is
 * required.
 */
package com.lorvolin.model;

public class AttributeType {
    private String attributeName;
    private String count;
    private String displayName;
    private String name;

    public String getAttributeName() {
        return attributeName;
    }

    public String getCount() {
        return count;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
