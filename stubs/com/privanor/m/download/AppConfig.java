/*
 * Missing SDK class (the media SDK's settings), written from its callers BrowserView and
 * MediaControlView. The folders lie under external storage; the page address is built as
 * baseUrl + model id + "&post.dpi=" + dpi + urlSuffix, so baseUrl ends inside a query string.
 * All are settings: runs and tests point baseUrl at this machine.
 */
package com.privanor.m.download;

public final class AppConfig {
	/** The SDK's folder under external storage, without a trailing "/". */
	public static String appDir = "privanor";
	/** The button set under appDir/ui/. */
	public static String uiDir = "default";
	public static String baseUrl = "http://127.0.0.1:8080/media/page?id=";
	public static String urlSuffix = "";
}
