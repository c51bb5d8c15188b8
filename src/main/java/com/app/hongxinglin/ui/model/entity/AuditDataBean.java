/*
 * Public fields only: id is 0 and the names are null until filled.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * A shop application on record: its id (the storeId to edit it) and where its review stands.
 */
public class AuditDataBean implements Serializable {
    public int id;
    public String shopSignname;
    public String auditStatusName;
}
