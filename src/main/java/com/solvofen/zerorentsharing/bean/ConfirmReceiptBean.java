package com.solvofen.zerorentsharing.bean;

/**
 * Reply to a confirmed receipt; nothing in it is read.
 */
public class ConfirmReceiptBean {
}
