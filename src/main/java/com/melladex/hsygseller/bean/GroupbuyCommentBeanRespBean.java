/*
 * Summarizes the reviews of a group-buy item as counts plus one GroupbuyCommentBeanResp, each
 * stored and returned without checks.
 */
package com.melladex.hsygseller.bean;

public class GroupbuyCommentBeanRespBean extends BaseBean {
	private static final long serialVersionUID = 173641553L;
	/**
	 * 评论数
	 */
	private int comment_num;
	/**
	 * 平均评价星级
	 */
	private int comment_star;
	/**
	 * 图片总数
	 */
	private int images_number;
	/**
	 * A single object rather than a list, so only one entry travels with the counts. Because
	 * comment_star is an int, any average it holds is a whole number.
	 */
	private GroupbuyCommentBeanResp comment;
	public int getComment_num() {
		return comment_num;
	}
	public void setComment_num(int comment_num) {
		this.comment_num = comment_num;
	}
	public int getComment_star() {
		return comment_star;
	}
	public void setComment_star(int comment_star) {
		this.comment_star = comment_star;
	}
	public int getImages_number() {
		return images_number;
	}
	public void setImages_number(int images_number) {
		this.images_number = images_number;
	}
	public GroupbuyCommentBeanResp getComment() {
		return comment;
	}
	public void setComment(GroupbuyCommentBeanResp comment) {
		this.comment = comment;
	}
	
}
