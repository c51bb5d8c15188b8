package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class MassageOptionsBean implements Serializable {
}
