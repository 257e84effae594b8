/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.xq.qyad.bean;

public class BaseResponse {
}
