/*
 * Declares no fields or methods, so an instance carries no data at all.
 */
package com.solvofen.zerorentsharing.bean;

public class RealNameAuthBean {
}
