/*
 * An empty class with no fields or methods.
 */
package com.app.hongxinglin.ui.model.entity;

public class MainRecomendBean {
}
