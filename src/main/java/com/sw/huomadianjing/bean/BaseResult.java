package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The envelope of every server reply: success flag, result code (10008: login expired), message,
 * and data. Replies with a structured data object use a subclass whose own "data" field takes it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResult {
    public boolean success;
    public int code;
    public String message;
    public String data;
}
