/*
 * Result fields shared by every response bean; OperationCallback parses a reply into this type and
 * treats ret_code 1 as success.
 */
package com.zalvelin.uuvideo.beans.base;

/**
 * 基类
 */
public class Basebean {
    public int ret_code;
    public String ret_desc;
}
