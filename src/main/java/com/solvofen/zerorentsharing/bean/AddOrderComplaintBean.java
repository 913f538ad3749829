package com.solvofen.zerorentsharing.bean;

/**
 * Reply to a submitted complaint; nothing in it is read.
 */
public class AddOrderComplaintBean {
}
