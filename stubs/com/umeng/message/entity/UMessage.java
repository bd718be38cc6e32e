// Stand-in for the Umeng push SDK's message entity (com.umeng.message.entity), which no Maven registry serves.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public String message_id;
    public String msg_id;
    public String title;
    public String text;
    public String ticker;
    public String custom;
    public int builder_id;
    public Map<String, String> extra;

    @Override
    public String toString() {
        return "UMessage{msg_id=" + msg_id + ", title=" + title + ", text=" + text + ", custom=" + custom
                + ", extra=" + extra + "}";
    }
}
