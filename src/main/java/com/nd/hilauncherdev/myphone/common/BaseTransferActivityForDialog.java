package com.nd.hilauncherdev.myphone.common;

/**特指将以Dialog的样式进行show的Transfer Activity */
public abstract class BaseTransferActivityForDialog extends BaseTransferActivity {

}
