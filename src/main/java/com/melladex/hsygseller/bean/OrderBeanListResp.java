/*
 * Adds no members; any state comes from BaseBean.
 */
package com.melladex.hsygseller.bean;

public class OrderBeanListResp extends BaseBean {
}
