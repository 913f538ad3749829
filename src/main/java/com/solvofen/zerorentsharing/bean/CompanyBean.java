/*
 * One company entry with a title, an image value and an added flag. Equality and hashing both use
 * all three values, so two entries match only when their flag matches too.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.Objects;

public class CompanyBean {
    private boolean isAdded;
    private String title;
    private Integer img;

    /**
     * This two-argument form sets the flag to true; use the three-argument constructor to start
     * with it false.
     */
    public CompanyBean(String title,Integer img){
        isAdded = true;
        this.title = title;
        this.img = img;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public CompanyBean(String title, Integer img,boolean isAdded) {
        this.title = title;
        this.img = img;
        this.isAdded = isAdded;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getImg() {
        return img;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CompanyBean that = (CompanyBean) o;
        // Objects.equals lets a null title or image match another null.
        return isAdded == that.isAdded && Objects.equals(title, that.title) && Objects.equals(img, that.img);
    }

    @Override
    public int hashCode() {
        // Because isAdded is hashed, calling setAdded on an entry held in a hash-based collection
        // changes its hash and can make it unfindable.
        return Objects.hash(title, img, isAdded);
    }
}
