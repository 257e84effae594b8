/*
 * Empty type with no fields or methods, so an instance carries no data.
 */
package com.xq.qyad.bean.task;

public class MAdSuccess {
}
