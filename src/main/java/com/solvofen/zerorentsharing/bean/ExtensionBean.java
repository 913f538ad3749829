package com.solvofen.zerorentsharing.bean;

/**
 * One option chip of the filter drawer: the label shown, whether it is checked, and the value sent.
 */
public class ExtensionBean {

    private String title;
    private boolean checked;
    private String alias;

    public ExtensionBean(String title, boolean checked, String alias) {
        this.title = title;
        this.checked = checked;
        this.alias = alias;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getAlias() {
        return alias;
    }
}
