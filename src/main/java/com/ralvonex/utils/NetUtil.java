/*
 * Empty class with no fields or methods; it holds no behavior.
 */
package com.ralvonex.utils;

public class NetUtil {
}
