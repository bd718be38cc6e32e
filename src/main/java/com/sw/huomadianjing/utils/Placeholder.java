/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sw.huomadianjing.utils;

class Placeholder{
}
