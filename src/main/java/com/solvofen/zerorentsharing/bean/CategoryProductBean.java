/*
 * Pairs a picture value with a title for one category product entry, with both values set at
 * construction.
 */
package com.solvofen.zerorentsharing.bean;

public class CategoryProductBean {
    /**
     * Boxed Integer, so unlike an int it can hold null.
     */
    private Integer productPic;
    private String title;

    public CategoryProductBean(Integer productPic, String title) {
        this.productPic = productPic;
        this.title = title;
    }

    public Integer getProductPic() {
        return productPic;
    }

    public void setProductPic(Integer productPic) {
        this.productPic = productPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
