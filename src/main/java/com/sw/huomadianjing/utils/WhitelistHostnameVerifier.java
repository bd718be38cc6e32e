/*
 * Accepts a hostname only when it equals one of the allowed hosts ignoring case; the session is
 * not inspected, and an empty list rejects every host.
 */
package com.sw.huomadianjing.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

final class WhitelistHostnameVerifier implements HostnameVerifier {
  final String[] allowedHosts;

  WhitelistHostnameVerifier(String[] allowedHosts) {
    this.allowedHosts = allowedHosts;
  }

  @Override
  public boolean verify(String hostname, SSLSession sslSession) {
    boolean result = false;
    for (String allowed : allowedHosts) {
      if (allowed.equalsIgnoreCase(hostname)) {
        result = true;
      }
    }
    return result;
  }
}
