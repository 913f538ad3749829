/*
 * Declares a class with no fields or methods; instances carry no state beyond identity.
 */
package com.solvofen.zerorentsharing.bean;

public class QueryFaceAuthInitBean {
}
