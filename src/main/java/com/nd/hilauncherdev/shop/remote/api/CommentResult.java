/*
 * Mutable holder whose recordCount is 0 until something sets it.
 */
package com.nd.hilauncherdev.shop.remote.api;

/**
 * 分页信息：服务器给出的记录总数
 */
public class CommentResult {
    public int recordCount;
}
