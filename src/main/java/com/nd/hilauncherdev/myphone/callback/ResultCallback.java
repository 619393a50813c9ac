package com.nd.hilauncherdev.myphone.callback;

/**
 * 查询结果回调
 */
public interface ResultCallback <T> {

    /**
     * 查询成功
     * @param response 查询结果
     */
    public abstract void  onResult(T response);

    /**
     * 查询结束
     */
    public abstract void onComplete();
}
