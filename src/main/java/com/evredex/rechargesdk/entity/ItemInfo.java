/*
 * Mutable bean for one top-level item: a key, a name, a checked flag and a nested list of
 * BussItemInfo, whose own toString output is embedded when this one is printed.
 */
package com.evredex.rechargesdk.entity;

import java.util.List;

public class ItemInfo {

    private String key;
    private String name;
    /**
     * Starts false and is left out of toString.
     */
    private boolean checked = false;
    private List<BussItemInfo> bussItemList;

    /**
     * @return the bussItemList
     */
    public List<BussItemInfo> getBussItemList() {
        return bussItemList;
    }

    /**
     * @return the key
     */
    public String getKey() {
        return key;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * @param bussItemList the bussItemList to set
     */
    public void setBussItemList(List<BussItemInfo> bussItemList) {
        this.bussItemList = bussItemList;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * @param key the key to set
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * @param name the name to set
     */
    public void setPayName(String name) {
        // This setter is the only writer of name; the class has no method called setName.
        this.name = name;
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("{");
        strBuilder.append("key:" + key);
        strBuilder.append(";name:" + name);
        // The bussItemList section is omitted entirely when the list is null or empty, so an item
        // with no children prints as {key:k;name:n}.
        if (bussItemList != null && bussItemList.size() > 0) {
            strBuilder.append(";bussItemList:[");
            for (BussItemInfo item : bussItemList) {
                strBuilder.append(item.toString());
            }
            strBuilder.append("]");
        }
        strBuilder.append("}");
        return strBuilder.toString();
    }

}
