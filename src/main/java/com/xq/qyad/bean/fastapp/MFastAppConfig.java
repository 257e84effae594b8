/*
 * Declares no fields, and its nested MFastAppConfigItem is empty too.
 */
package com.xq.qyad.bean.fastapp;

public class MFastAppConfig {
    public static class MFastAppConfigItem {
    }
}
