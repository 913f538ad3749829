/*
 * Holds the base URL that HttpUploadManager gives its Retrofit client.
 */
package com.solvofen.zerorentsharing.net;

public class NetUrl {
    public static final String COMURL = "https://www.rentapp.example/";

}
