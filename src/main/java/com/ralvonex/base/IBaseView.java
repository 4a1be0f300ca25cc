/*
 * Empty interface that declares no methods for implementers to provide.
 */
package com.ralvonex.base;

public interface IBaseView {
}
