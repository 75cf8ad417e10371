/*
 * Holds the two API addresses as mutable statics read once at class initialisation; Url2 is built
 * from Url as it was then, so later changes to Url do not move it.
 */
package com.fenrito.etrack.util;

/**
 * Addresses of the web API. Url is the base every call appends its path to, so it ends in "/";
 * Url2 is the full address of the app-version check. Both come from the system properties
 * "etrack.url" and "etrack.url2" and default to the stand-in backend of stubs/ on this machine
 * (README).
 */
public class Global {

    public static String Url = System.getProperty("etrack.url", "http://localhost:8089/");

    public static String Url2 = System.getProperty("etrack.url2", Url + "CheckVersion");
}
