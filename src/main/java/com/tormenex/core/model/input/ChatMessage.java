package com.tormenex.core.model.input;

/**
 * The base of one chat message: its content
 */
public class ChatMessage {

    /** the message content **/
    private String content;

    /**
     * Returns the message content
     *
     * @return the message content
     */
    public String getContent() {
        return content;
    }

    /**
     * Sets the message content
     *
     * @param content the message content
     */
    public void setContent(String content) {
        this.content = content;
    }
}
