package com.app.hongxinglin.view.checkgroup.entity;

/**
 * An option shown by a check group: title, checked state and an optional extra view.
 */
public interface CheckOptionIterf {

    int getExtType();

    boolean isCheck();

    void setCheck(boolean check);

    String getTitle();

    boolean isRequired();

    String getInputHint();

    boolean isShowExtView();

    String getExtData();

    void setExtData(String extData);

    boolean noEmpty();

    void toggle();
}
