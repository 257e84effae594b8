package com.xq.qyad.bean;

/** Request body that carries no fields. */
public class BaseBean<T> {
}
