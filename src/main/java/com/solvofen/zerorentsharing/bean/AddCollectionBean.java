package com.solvofen.zerorentsharing.bean;

/**
 * 收藏传给服务端的值
 */
public class AddCollectionBean {
}
