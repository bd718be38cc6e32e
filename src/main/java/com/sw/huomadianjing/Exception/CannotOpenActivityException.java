/*
 * A checked exception whose constructor also prints its message to standard output.
 */
package com.sw.huomadianjing.Exception;

public class CannotOpenActivityException extends Exception{
    public CannotOpenActivityException(String s) {
        super(s);
        System.out.print(s);
    }
}
