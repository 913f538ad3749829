/*
 * Empty module base that gives presenters a common bound type.
 */
package com.solvofen.zerorentsharing.base.mvp;

public class BaseModule implements BaseContract.IBaseModule {
}
