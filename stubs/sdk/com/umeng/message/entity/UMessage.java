// Stand-in for the Umeng Push SDK's UMessage: a pushed message with its custom payload and extras.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {

    public String custom;

    public Map<String, String> extra;
}
