package com.solvofen.zerorentsharing.bean;

/**
 * No caller reads any field of it; it only appears as a type.
 */
public class VideoMediaBean {
}
