/*
 * A read-only tool entry with a code, a name and an id, plus the flags haveRole, jump and timeOut.
 * The class has no rule combining the flags: each is returned as stored and defaults to false.
 */
package com.app.hongxinglin.ui.model.entity;

public class FindBean {
    private String toolCode;

    private boolean haveRole;
    private boolean jump;
    private int id;
    private String toolName;
    private boolean timeOut;

    public boolean isHaveRole() {
        return haveRole;
    }

    public boolean isJump() {
        return jump;
    }

    public int getId() {
        return id;
    }

    public String getToolName() {
        return toolName;
    }

    public boolean isTimeOut() {
        return timeOut;
    }

    public String getToolCode() {
        return toolCode;
    }
}
