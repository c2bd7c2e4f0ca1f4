/*
 * Adds no members, so its whole state is whatever BaseBean declares.
 */
package com.melladex.hsygseller.bean;

public class GoodsListResp extends BaseBean {
}
