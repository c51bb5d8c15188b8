/*
 * Stores only a title, a checked flag and an extData string; every other CheckOptionIterf query
 * gets a fixed answer: ext type 0, not required, no input hint, no extra view and noEmpty false.
 */
package com.app.hongxinglin.view.checkgroup.entity;

/**
 * Plain option with a title and a checked state and no extra view.
 */
public class CheckOption implements CheckOptionIterf {

    private String title;
    private boolean check;
    private String extData;

    /**
     * extData is not set here, so getExtData gives null until setExtData is called.
     */
    public CheckOption(String title, boolean check) {
        this.title = title;
        this.check = check;
    }

    @Override
    public int getExtType() {
        return 0;
    }

    @Override
    public boolean isCheck() {
        return check;
    }

    @Override
    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isRequired() {
        return false;
    }

    @Override
    public String getInputHint() {
        return null;
    }

    @Override
    public boolean isShowExtView() {
        return false;
    }

    @Override
    public String getExtData() {
        return extData;
    }

    @Override
    public void setExtData(String extData) {
        this.extData = extData;
    }

    @Override
    public boolean noEmpty() {
        return false;
    }

    @Override
    public void toggle() {
        // Flips only this option and looks at no other option, so keeping a single-choice group to
        // one checked option is not done here.
        check = !check;
    }
}
