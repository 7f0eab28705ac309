// Stand-in for the vivo push SDK's notification message, which no registry here serves: the text
// it carries and the content its click opens.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private String content;
    private String skipContent;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSkipContent() {
        return skipContent;
    }

    public void setSkipContent(String skipContent) {
        this.skipContent = skipContent;
    }
}
