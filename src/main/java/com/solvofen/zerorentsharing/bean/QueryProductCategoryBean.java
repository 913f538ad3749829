package com.solvofen.zerorentsharing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Product categories (children of the requested category). CategoryBean is Serializable because a
 * list of them is passed to CategorySecondActivity in an Intent; checked is a local flag for the
 * selected entry, not sent by the server.
 */
public class QueryProductCategoryBean {

    private List<CategoryBean> category;

    public List<CategoryBean> getCategory() {
        return category;
    }

    public static class CategoryBean implements Serializable {

        private int id;
        private String name;
        private String icon;
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
